// Stand-in for Minecraft's Fluids (Minecraft is not available here).
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.FluidTags;

public final class Fluids {
    public static final Fluid f_76191_ = BuiltInRegistries.FLUID.register(new ResourceLocation("empty"), new Fluid(0, true));
    public static final FlowingFluid f_76193_ = BuiltInRegistries.FLUID.register(new ResourceLocation("water"), new FlowingFluid(5));
    public static final FlowingFluid LAVA = BuiltInRegistries.FLUID.register(new ResourceLocation("lava"), new FlowingFluid(30));

    static {
        // Bound in code, without flowing fluids; Minecraft loads tags from data packs.
        BuiltInRegistries.FLUID.bindTag(FluidTags.f_13131_, f_76193_);
        BuiltInRegistries.FLUID.bindTag(FluidTags.f_13132_, LAVA);
    }
}

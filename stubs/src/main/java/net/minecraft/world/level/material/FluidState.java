// Stand-in for Minecraft's FluidState (Minecraft is not available here).
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;

public record FluidState(Fluid fluid, boolean m_76170_) {
    public boolean m_205070_(TagKey<Fluid> tag) { return BuiltInRegistries.FLUID.isIn(tag, fluid); }
    /**
     * This and m_76170_ are never both false here, unlike Minecraft.
     */
    public boolean m_76178_() { return !m_76170_; }
    public boolean m_192917_(Fluid type) { return m_76170_ && fluid == type; }
}

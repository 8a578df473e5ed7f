// Stand-in for Minecraft's Blocks (Minecraft is not available here).
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public final class Blocks {
    /**
     * Air here keeps the full-cube shape every block gets here, while Minecraft's air has an empty
     * shape.
     */
    public static final Block f_50016_ = reg("air", new Block(p().m_60955_()));
    /**
     * Water and lava are plain blocks that only report a source fluid state, not Minecraft's
     * liquid blocks.
     */
    public static final Block WATER = fluid("water", Fluids.f_76193_);
    public static final Block LAVA = fluid("lava", Fluids.LAVA);
    public static final Block STONE = reg("stone", new Block(p()));
    public static final Block f_49992_ = reg("sand", new Block(p()));
    public static final Block f_49993_ = reg("red_sand", new Block(p()));
    public static final Block f_49994_ = reg("gravel", new Block(p()));
    public static final Block f_50129_ = reg("clay", new Block(p()));
    public static final Block f_50062_ = reg("sandstone", new Block(p()));
    public static final Block f_50394_ = reg("red_sandstone", new Block(p()));
    public static final Block f_50752_ = reg("bedrock", new Block(p()));
    public static final Block f_152476_ = reg("water_cauldron", new LayeredCauldronBlock(p().m_60955_()));
    public static final Block f_152588_ = reg("pointed_dripstone", new PointedDripstoneBlock(p().m_60955_()));

    private static Properties p() { return Properties.m_284310_(); }

    private static Block reg(String name, Block block) { return BuiltInRegistries.BLOCK.register(new ResourceLocation(name), block); }

    private static Block fluid(String name, FlowingFluid fluid) {
        return reg(name, new Block(p().m_60955_()) {
            public FluidState m_5888_(BlockState state) { return fluid.m_76068_(false); }
        });
    }
}

// Stand-in for Minecraft's LayeredCauldronBlock (Minecraft is not available here).
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;

public class LayeredCauldronBlock extends Block {
    public static final Property<Integer> f_153514_ = new Property<>("level", List.of(1, 2, 3)) {};

    public LayeredCauldronBlock(BlockBehaviour.Properties properties) { super(properties); }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_153514_); }
}

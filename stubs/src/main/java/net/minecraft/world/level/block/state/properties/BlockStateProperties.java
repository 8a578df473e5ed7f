// Stand-in for Minecraft's BlockStateProperties (Minecraft is not available here).
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;

public final class BlockStateProperties {
    public static final BooleanProperty f_61362_ = new BooleanProperty("waterlogged");
    public static final BooleanProperty f_61446_ = new BooleanProperty("open");
    /**
     * The order here is north, south, west, east, while Minecraft's horizontal facing uses north,
     * east, south, west.
     */
    public static final DirectionProperty f_61374_ = new DirectionProperty("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final EnumProperty<DoubleBlockHalf> f_61401_ = new EnumProperty<>("half", List.of(DoubleBlockHalf.values()));
}

// Stand-in for Minecraft's DirectionProperty (Minecraft is not available here).
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    public DirectionProperty(String name, Direction... values) { super(name, List.of(values)); }
}

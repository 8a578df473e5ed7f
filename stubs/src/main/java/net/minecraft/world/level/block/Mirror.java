// Stand-in for Minecraft's Mirror (Minecraft is not available here).
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE(null), LEFT_RIGHT(Direction.Axis.Z), FRONT_BACK(Direction.Axis.X);

    private final Direction.Axis flipped;

    Mirror(Direction.Axis flipped) { this.flipped = flipped; }

    public Rotation m_54846_(Direction direction) { return direction.m_122434_() == flipped ? Rotation.CLOCKWISE_180 : Rotation.NONE; }
}

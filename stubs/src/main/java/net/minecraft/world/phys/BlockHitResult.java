// Stand-in for Minecraft's BlockHitResult (Minecraft is not available here).
package net.minecraft.world.phys;

import net.minecraft.core.*;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos pos;
    /**
     * inside is kept but, unlike Minecraft, has no getter.
     */
    private final boolean inside;

    public BlockHitResult(Vec3 location, Direction direction, BlockPos pos, boolean inside) {
        super(location);
        this.direction = direction;
        this.pos = pos;
        this.inside = inside;
    }

    public BlockPos m_82425_() { return pos; }
    public Direction m_82434_() { return direction; }
}

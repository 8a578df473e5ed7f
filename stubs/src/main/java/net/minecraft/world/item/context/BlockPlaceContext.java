// Stand-in for Minecraft's BlockPlaceContext (Minecraft is not available here).
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;
    private final BlockPos pos;

    public BlockPlaceContext(UseOnContext ctx) {
        super(ctx.level, ctx.player, ctx.stack, ctx.hit);
        replaceClicked = level.m_8055_(hit.m_82425_()).m_60629_(this);
        pos = replaceClicked ? hit.m_82425_() : hit.m_82425_().m_121945_(hit.m_82434_());
    }

    @Override
    public BlockPos m_8083_() { return pos; }

    public boolean m_7059_() { return replaceClicked || level.m_8055_(pos).m_60629_(this); }
}

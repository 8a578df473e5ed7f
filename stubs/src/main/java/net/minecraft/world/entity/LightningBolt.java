// Stand-in for Minecraft's LightningBolt (Minecraft is not available here).
package net.minecraft.world.entity;

import java.util.ArrayList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private ServerPlayer cause;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) { super(type, level); }

    public void m_20879_(ServerPlayer cause) { this.cause = cause; }

    // Strikes on its first tick: 5 lightning damage to living entities within 3 blocks; gone after the second.
    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ == 1 && !m_9236_().f_46443_) {
            for (Entity e : new ArrayList<>(m_9236_().entities)) {
                if (e instanceof LivingEntity l && e.m_20275_(m_20185_(), m_20186_(), m_20189_()) < 9.0) {
                    l.m_6469_(m_269291_().lightningBolt(), 5.0F);
                }
            }
        }
        if (f_19797_ >= 2) m_146870_();
    }
}

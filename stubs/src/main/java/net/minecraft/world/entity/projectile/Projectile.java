// Stand-in for Minecraft's Projectile (Minecraft is not available here).
package net.minecraft.world.entity.projectile;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.*;

public abstract class Projectile extends Entity {
    private UUID ownerId;
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    public void m_5602_(Entity owner) {
        this.owner = owner;
        this.ownerId = owner == null ? null : owner.m_20148_();
    }

    public Entity m_19749_() {
        if (owner != null && !owner.isRemoved()) return owner;
        if (ownerId == null) return null;
        for (Entity e : m_9236_().entities) if (ownerId.equals(e.m_20148_())) return owner = e;
        return null;
    }

    public void m_37251_(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double r = Math.PI / 180;
        Vec3 dir = new Vec3(-Math.sin(yRot * r) * Math.cos(xRot * r), -Math.sin((xRot + roll) * r), Math.cos(yRot * r) * Math.cos(xRot * r));
        // The spread here is uniform, at 0.0075 per unit of inaccuracy. The shooter's vertical
        // motion is never added, where Minecraft adds it while the shooter is off the ground.
        double spread = 0.0075 * inaccuracy;
        dir = dir.m_82520_((f_19796_.m_188501_() - 0.5) * spread, (f_19796_.m_188501_() - 0.5) * spread, (f_19796_.m_188501_() - 0.5) * spread);
        Vec3 v = dir.m_82490_(velocity / dir.m_82553_());
        Vec3 s = shooter.m_20184_();
        m_20256_(v.m_82520_(s.f_82479_, 0, s.f_82481_));
        faceMotion();
        f_19859_ = m_146908_();
    }

    protected void faceMotion() {
        Vec3 v = m_20184_();
        m_146922_((float) Math.toDegrees(Math.atan2(v.f_82479_, v.f_82481_)));
        m_146926_((float) -Math.toDegrees(Math.atan2(v.f_82480_, Math.sqrt(v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_))));
    }

    protected void m_5790_(EntityHitResult hit) {}
    protected void m_8060_(BlockHitResult hit) {}

    @Override
    public void m_7380_(CompoundTag tag) { if (ownerId != null) tag.m_128362_("Owner", ownerId); }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Owner")) { ownerId = tag.m_128342_("Owner"); owner = null; }
    }
}

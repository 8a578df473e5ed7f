// Stand-in for Minecraft's AbstractArrow (Minecraft is not available here).
package net.minecraft.world.entity.projectile;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;

public abstract class AbstractArrow extends Projectile {
    private static final EntityDataAccessor<Byte> ID_FLAGS = SynchedEntityData.m_135353_(AbstractArrow.class, EntityDataSerializers.f_135027_);
    private static final EntityDataAccessor<Byte> PIERCE_LEVEL = SynchedEntityData.m_135353_(AbstractArrow.class, EntityDataSerializers.f_135027_);
    protected boolean f_36703_;
    public Pickup f_36705_ = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private BlockPos stuckPos;
    private final Set<Entity> hitEntities = new HashSet<>();
    private boolean leftOwner;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(ID_FLAGS, (byte) 0);
        f_19804_.m_135372_(PIERCE_LEVEL, (byte) 0);
    }

    // Moves by its velocity; the first living entity or solid block on the step is hit (none while no-physics).
    @Override
    public void m_8119_() {
        super.m_8119_();
        Level level = m_9236_();
        if (isNoPhysics()) f_36703_ = false;
        // A stuck arrow waits here while its block stays solid and never despawns, unlike
        // Minecraft, which removes an arrow that has been in the ground for 1200 ticks.
        if (f_36703_ && (stuckPos == null || solid(level.m_8055_(stuckPos)))) return;
        f_36703_ = false;
        Vec3 from = pos(), step = m_20184_();
        HitResult hit = null;
        // Hits are found by sampling points 0.1 blocks apart against boxes widened by 0.3, not by
        // Minecraft's exact ray and bounding-box clip.
        int n = Math.max(1, (int) Math.ceil(step.m_82553_() / 0.1));
        BlockPos prev = m_20183_();
        for (int k = 0; k <= n && hit == null && !isNoPhysics(); k++) {
            Vec3 p = from.m_82520_(step.f_82479_ * k / n, step.f_82480_ * k / n, step.f_82481_ * k / n);
            for (Entity e : level.entities)
                if (e instanceof LivingEntity && !e.isRemoved() && !hitEntities.contains(e) && (leftOwner || e != m_19749_()) && inside(p, e)) {
                    hit = new EntityHitResult(e);
                    break;
                }
            BlockPos bp = new BlockPos((int) Math.floor(p.f_82479_), (int) Math.floor(p.f_82480_), (int) Math.floor(p.f_82481_));
            if (hit == null && !bp.equals(prev) && solid(level.m_8055_(bp))) hit = new BlockHitResult(p, face(prev, bp), bp, false);
            prev = bp;
        }
        if (hit != null && !MinecraftForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit))) {
            // Entity hits go to Projectile's empty m_5790_ unless a subclass overrides it, so the
            // target takes no damage and the arrow flies on. Minecraft's arrow deals damage and,
            // unless it pierces, is discarded.
            if (hit instanceof EntityHitResult eh) {
                hitEntities.add(eh.m_82443_());
                m_5790_(eh);
            } else m_8060_((BlockHitResult) hit);
        }
        if (isRemoved() || f_36703_) return;
        Vec3 v = m_20184_();
        m_6034_(m_20185_() + v.f_82479_, m_20186_() + v.f_82480_, m_20189_() + v.f_82481_);
        if (v.m_82556_() > 1.0E-7) faceMotion();
        v = v.m_82490_(level.m_6425_(m_20183_()).m_205070_(FluidTags.f_13131_) ? m_6882_() : 0.99F);
        m_20256_(isNoPhysics() ? v : v.m_82520_(0, -0.05, 0));
        leftOwner |= m_19749_() == null || !inside(pos(), m_19749_());
    }

    private Vec3 pos() { return new Vec3(m_20185_(), m_20186_(), m_20189_()); }

    private static boolean solid(BlockState s) { return s.m_60815_() || !s.m_60795_() && s.m_60819_().m_76178_(); }

    private static boolean inside(Vec3 p, Entity e) {
        double w = e.m_20205_() / 2 + 0.3;
        return Math.abs(p.f_82479_ - e.m_20185_()) <= w && Math.abs(p.f_82481_ - e.m_20189_()) <= w
                && p.f_82480_ >= e.m_20186_() - 0.3 && p.f_82480_ <= e.m_20186_() + e.m_20206_() + 0.3;
    }

    private static Direction face(BlockPos a, BlockPos b) {
        if (b.m_123341_() != a.m_123341_()) return b.m_123341_() > a.m_123341_() ? Direction.WEST : Direction.EAST;
        if (b.m_123342_() != a.m_123342_()) return b.m_123342_() > a.m_123342_() ? Direction.DOWN : Direction.UP;
        return b.m_123343_() > a.m_123343_() ? Direction.NORTH : Direction.SOUTH;
    }

    /**
     * No block reaction is triggered and no shake time is set here, unlike Minecraft's arrow.
     */
    @Override
    protected void m_8060_(BlockHitResult hit) {
        Vec3 p = hit.m_82450_();
        m_6034_(p.f_82479_, p.f_82480_, p.f_82481_);
        m_20256_(Vec3.f_82478_);
        stuckPos = hit.m_82425_();
        f_36703_ = true;
        m_5496_(m_7239_(), 1.0F, 1.2F / (f_19796_.m_188501_() * 0.2F + 0.9F));
        m_36762_(false);
        m_36767_((byte) 0);
    }

    protected boolean m_142470_(Player player) {
        return switch (f_36705_) {
            case ALLOWED -> player.m_150109_().m_36054_(m_7941_());
            case CREATIVE_ONLY -> player.m_7500_();
            default -> false;
        };
    }

    // A landed (or no-physics) arrow touched by a player is picked up per its pickup mode and removed.
    public void playerTouch(Player player) {
        if (!m_9236_().f_46443_ && (f_36703_ || isNoPhysics()) && m_142470_(player)) m_146870_();
    }

    protected abstract ItemStack m_7941_();
    protected float m_6882_() { return 0.6F; }
    protected SoundEvent m_7239_() { return SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.arrow.hit")); }
    public void m_36781_(double damage) { baseDamage = damage; }
    public double m_36789_() { return baseDamage; }

    private void setFlag(int bit, boolean on) {
        byte b = f_19804_.m_135370_(ID_FLAGS);
        f_19804_.m_135381_(ID_FLAGS, (byte) (on ? b | bit : b & ~bit));
    }

    public void m_36762_(boolean crit) { setFlag(1, crit); }
    public boolean m_36792_() { return (f_19804_.m_135370_(ID_FLAGS) & 1) != 0; }
    public void m_36790_(boolean noPhysics) { setFlag(2, noPhysics); }
    public boolean isNoPhysics() { return (f_19804_.m_135370_(ID_FLAGS) & 2) != 0; }
    public void m_36767_(byte level) { f_19804_.m_135381_(PIERCE_LEVEL, level); }
    public byte m_36796_() { return f_19804_.m_135370_(PIERCE_LEVEL); }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("inGround", f_36703_);
        tag.m_128344_("pickup", (byte) f_36705_.ordinal());
        tag.m_128347_("damage", baseDamage);
        tag.m_128379_("crit", m_36792_());
        tag.m_128344_("PierceLevel", m_36796_());
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        f_36703_ = tag.m_128471_("inGround");
        f_36705_ = Pickup.values()[tag.m_128445_("pickup")];
        if (tag.m_128441_("damage")) baseDamage = tag.m_128459_("damage");
        m_36762_(tag.m_128471_("crit"));
        m_36767_(tag.m_128445_("PierceLevel"));
    }

    public enum Pickup { DISALLOWED, ALLOWED, CREATIVE_ONLY }
}

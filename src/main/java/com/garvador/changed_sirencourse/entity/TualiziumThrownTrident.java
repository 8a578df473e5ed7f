/*
 * Projectile for a thrown trident built on AbstractArrow. It carries the item it was thrown from
 * plus two synced values read from that item, a loyalty level and a foil flag. An accepted entity
 * hit deals damage based on motion length, bounces the projectile back and sets dealtDamage; with
 * loyalty above zero, a block hit sets dealtDamage too. After that, each m_8119_ call pulls the
 * projectile toward a living owner and, on the server within 1.5 blocks, hands the item back and
 * removes the entity. The item and dealtDamage are saved, while loyalty and foil are rebuilt from
 * the item on load.
 */
package com.garvador.changed_sirencourse.entity;

import com.garvador.changed_sirencourse.client.audio.ModSounds;
import com.garvador.changed_sirencourse.item.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public class TualiziumThrownTrident extends AbstractArrow {
    /**
     * Synced byte holding the level from getLoyaltyLevel; any value above zero turns on the return
     * path in m_8119_, m_5790_ and m_8060_ and makes m_142470_ return false.
     */
    private static final EntityDataAccessor<Byte> ID_LOYALTY =
            SynchedEntityData.m_135353_(TualiziumThrownTrident.class, EntityDataSerializers.f_135027_);

    /**
     * Synced flag taken from the item's m_41790_ result and read back through isFoil.
     */
    private static final EntityDataAccessor<Boolean> ID_FOIL =
            SynchedEntityData.m_135353_(TualiziumThrownTrident.class, EntityDataSerializers.f_135035_);

    private static final float WATER_INERTIA = 0.99F;
    private static final int LOYALTY_RETURN_SPEED = 10;

    /**
     * Item carried and later handed back; this default remains when the entity comes from the
     * first constructor and no saved "Trident" tag replaces it.
     */
    private ItemStack tridentItem = new ItemStack(ModItems.TUALIZIUM_TRIDENT.get());
    /**
     * Gates the return pull in m_8119_. It is set by an accepted entity hit, or by a block hit
     * when loyalty is above zero, and it is saved as "DealtDamage".
     */
    private boolean dealtDamage;
    public int clientSideReturnTridentTickCount;

    public TualiziumThrownTrident(EntityType<? extends TualiziumThrownTrident> entityType, Level level) {
        super(entityType, level);
        m_36781_(18.0D);
    }

    /**
     * Places the projectile 0.1 below the shooter's m_20188_ height at its m_20185_ and m_20189_
     * coordinates, then sets loyalty and foil from the given stack, overwriting the defaults from
     * m_8097_.
     */
    public TualiziumThrownTrident(Level level, LivingEntity shooter, ItemStack pickupItemStack) {
        this(ModEntities.TUALIZIUM_THROWN_TRIDENT.get(), level);
        m_5602_(shooter);
        m_6034_(shooter.m_20185_(), shooter.m_20188_() - 0.1D, shooter.m_20189_());
        this.tridentItem = pickupItemStack.m_41777_();
        f_19804_.m_135381_(ID_LOYALTY, getLoyaltyLevel(pickupItemStack));
        f_19804_.m_135381_(ID_FOIL, pickupItemStack.m_41790_());
    }

    @Override
    protected SoundEvent m_7239_() {
        return ModSounds.TUALIZIUM_HIT_GROUND.get();
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults of 0 and false; later values come only from the throwing constructor and from
        // load.
        f_19804_.m_135372_(ID_LOYALTY, (byte) 0);
        f_19804_.m_135372_(ID_FOIL, false);
    }

    private byte getLoyaltyLevel(ItemStack stack) {
        // The int level is narrowed to byte to match ID_LOYALTY.
        return (byte) EnchantmentHelper.m_44843_(Enchantments.f_44955_, stack);
    }

    public byte getLoyalty() {
        return f_19804_.m_135370_(ID_LOYALTY);
    }

    public boolean isFoil() {
        return f_19804_.m_135370_(ID_FOIL);
    }

    public ItemStack getTualiziumItemForRender() {
        return tridentItem;
    }

    public Vec3 getPreviousMotion() {
        return previousMotion;
    }
    /**
     * Holds the m_20184_ vector taken at the start of each m_8119_ call, before super changes it,
     * so getPreviousMotion returns the value from before that update.
     */
    private Vec3 previousMotion = Vec3.f_82478_;

    @Override
    protected ItemStack m_7941_() {
        // Uses m_41777_ of the held item; this is what gets dropped after a hit that stops the
        // projectile.
        return this.tridentItem.m_41777_();
    }

    @Override
    protected float m_6882_() {
        return WATER_INERTIA;
    }

    @Override
    public void m_8119_() {
        this.previousMotion = this.m_20184_();
        super.m_8119_();

        // Runs after super, so the pull adjusts the motion that super has just produced.
        if (this.dealtDamage && getLoyalty() > 0) {
            Entity owner = this.m_19749_();
            // Without a living owner, the projectile keeps only super's movement and nothing is
            // handed back.
            if (owner == null) return;
            if (!(owner instanceof LivingEntity livingOwner)) return;

            this.m_36790_(true);

            double dx = livingOwner.m_20185_() - this.m_20185_();
            double dy = livingOwner.m_20188_() - this.m_20186_();
            double dz = livingOwner.m_20189_() - this.m_20189_();
            // Example: an owner offset of 3, 4, 0 gives distance 5 and a unit direction of (0.6,
            // 0.8, 0).
            double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);

            // Within 1.5 blocks it is handed back. A second copy is dropped if the inventory
            // rejects the first, since the add may have changed it.
            // Only the server hands it back; the client's copy goes when the server removes it.
            if (distance < 1.5D && !this.m_9236_().f_46443_) {
                // Only a Player receives the item; any other LivingEntity owner gets nothing, yet
                // the entity is still removed.
                if (livingOwner instanceof Player player &&
                        !player.m_150109_().m_36054_(this.tridentItem.m_41777_())) {
                    player.m_36176_(this.tridentItem.m_41777_(), false);
                }

                this.m_146870_();
                return;
            }

            // Loyalty 1 gives 0.4 and loyalty 3 gives 0.5; with the direction above and loyalty 1,
            // the step added is (0.24, 0.32, 0).
            double speed = 0.05D * getLoyalty() + 0.35D;
            // Old motion is damped by 0.95 on each call before the pull is added, so after 20
            // calls about 0.36 of it remains and the path bends toward the owner.
            this.m_20256_(this.m_20184_().m_82490_(0.95D));
            this.m_20256_(this.m_20184_().m_82520_(
                    (dx / distance) * speed,
                    (dy / distance) * speed,
                    (dz / distance) * speed
            ));
        }
    }

    @Override
    protected void m_5790_(EntityHitResult result) {
        Entity target = result.m_82443_();
        Entity owner = this.m_19749_();

        // Hitting the owner does nothing: no damage, no bounce and no change to dealtDamage.
        if (target == owner) return;

        if (this.m_6060_() && target.m_6095_() != EntityType.f_20566_) {
            target.m_20254_(5);
        }

        float speed = (float) this.m_20184_().m_82553_();
        // Damage scales with motion length times m_36789_, clamped to the range 0 to
        // Integer.MAX_VALUE before becoming an int.
        int damage = Mth.m_14165_(Mth.m_14008_(speed * this.m_36789_(), 0.0D, Integer.MAX_VALUE));

        if (this.m_36792_()) {
            // The extra random damage uses the bound damage / 2 + 2, so damage 10 gives a bound of
            // 7; the sum is taken in long and capped so it cannot wrap past Integer.MAX_VALUE.
            long extra = this.f_19796_.m_188503_(damage / 2 + 2);
            damage = (int) Math.min(extra + damage, Integer.MAX_VALUE);
        }

        // With no owner, the projectile itself fills both arguments of the damage source.
        DamageSource damageSource = owner == null
                ? this.m_269291_().m_269525_(this, this)
                : this.m_269291_().m_269525_(this, owner);

        // For this type m_20254_ is skipped above, and an accepted hit returns at once, with no
        // bounce, no sound and no dealtDamage.
        boolean isEnderman = target.m_6095_() == EntityType.f_20566_;

        if (target.m_6469_(damageSource, damage)) {
            if (isEnderman) return;

            if (owner instanceof LivingEntity livingOwner) {
                livingOwner.m_21335_(target);
            }

            if (target instanceof LivingEntity livingTarget) {
                // Only server side and only when nothing pierces, it raises the target's count by
                // one.
                if (!this.m_9236_().f_46443_ && this.m_36796_() == 0) {
                    livingTarget.m_21317_(livingTarget.m_21234_() + 1);
                }
            }

            // The pitch is 1.2 divided by 0.9 plus 0.2 times a random value; a random value of 0.5
            // gives a pitch of 1.2.
            this.m_5496_(this.m_7239_(), 1.0F, 1.2F / (this.f_19796_.m_188501_() * 0.2F + 0.9F));
            // Reverses the motion and cuts it to a tenth, then turns the facing by 180 and adds
            // the same 180 to f_19859_, so the gap between the two values is kept.
            this.m_20256_(this.m_20184_().m_82490_(-0.1D));
            this.m_146922_(this.m_146908_() + 180.0F);
            this.f_19859_ += 180.0F;
            this.dealtDamage = true;

            // With loyalty, the projectile stops dead so the pull in m_8119_ starts from zero.
            // Without loyalty, a nearly still projectile (squared length below 1.0E-7) is dropped
            // as an item if pickup is ALLOWED and then removed, on the server only.
            if (getLoyalty() > 0) {
                this.m_20256_(Vec3.f_82478_);
                this.m_36790_(true);
            } else if (!this.m_9236_().f_46443_ && this.m_20184_().m_82556_() < 1.0E-7D) {
                if (this.f_36705_ == AbstractArrow.Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }
                this.m_146870_();
            }
        } else {
            // A rejected hit bounces the same way but leaves dealtDamage unchanged, so it never
            // starts the loyalty return.
            this.m_20256_(this.m_20184_().m_82490_(-0.1D));
            this.m_146922_(this.m_146908_() + 180.0F);
            this.f_19859_ += 180.0F;

            if (!this.m_9236_().f_46443_ && this.m_20184_().m_82556_() < 1.0E-7D) {
                if (this.f_36705_ == AbstractArrow.Pickup.ALLOWED) {
                    this.m_5552_(this.m_7941_(), 0.1F);
                }
                this.m_146870_();
            }
        }
    }

    @Override
    protected void m_8060_(BlockHitResult result) {
        super.m_8060_(result);

        // A block hit with loyalty also sets dealtDamage and zeroes the motion, so the following
        // m_8119_ calls pull the projectile back; f_36703_ is cleared after super has run.
        if (getLoyalty() > 0) {
            this.dealtDamage = true;
            this.f_36703_ = false;
            this.m_36790_(true);
            this.m_20256_(Vec3.f_82478_);
        }
    }

    @Override
    protected boolean m_142470_(Player player) {
        // With loyalty above zero the result is always false in place of super's answer, so the
        // item comes back through the hand-back in m_8119_.
        return getLoyalty() > 0 ? false : super.m_142470_(player);
    }

    public boolean hasDealtDamage() {
        return this.dealtDamage;
    }

    /**
     * Setting this to false stops the return pull until another hit sets it again.
     */
    public void setDealtDamage(boolean value) {
        this.dealtDamage = value;
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Loyalty and foil are not stored; load rebuilds both from this item.
        tag.m_128365_("Trident", this.tridentItem.m_41739_(new CompoundTag()));
        tag.m_128379_("DealtDamage", this.dealtDamage);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);

        // Without the key the current item stays, and loyalty and foil are then read from it.
        if (tag.m_128441_("Trident")) {
            this.tridentItem = ItemStack.m_41712_(tag.m_128469_("Trident"));
        }

        this.dealtDamage = tag.m_128471_("DealtDamage");
        f_19804_.m_135381_(ID_LOYALTY, getLoyaltyLevel(this.tridentItem));
        f_19804_.m_135381_(ID_FOIL, this.tridentItem.m_41790_());
    }
}

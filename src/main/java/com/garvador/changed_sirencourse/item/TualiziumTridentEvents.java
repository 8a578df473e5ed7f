package com.garvador.changed_sirencourse.item;

import com.garvador.changed_sirencourse.client.audio.ModSounds;
import com.garvador.changed_sirencourse.entity.TualiziumThrownTrident;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class TualiziumTridentEvents {
    private TualiziumTridentEvents() {}

    private static boolean isTualiziumTrident(ItemStack stack) {
        return stack.m_150930_(ModItems.TUALIZIUM_TRIDENT.get());
    }
    private static final String TUALIZIUM_MARKER = "TualiziumTrident";

    private static boolean isTualiziumThrown(TualiziumThrownTrident trident) {
        // Any Tualizium thrown trident counts (no marker needed).
        return true;
    }

    /**
     * The damage type is checked first. The entity checks also catch lightning sources of another
     * type whose direct or causing entity is a LightningBolt.
     */
    private static boolean isLightningDamage(DamageSource source) {
        if (source.m_276093_(DamageTypes.f_268450_)) return true;

        // Fallback: detect lightning bolts by direct/causing entity
        return source.m_7640_() instanceof LightningBolt
                || source.m_7639_() instanceof LightningBolt;
    }

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        // Only players are protected. Other living entities holding the trident take lightning and
        // blocked hits as normal.
        if (!(event.getEntity() instanceof Player player)) return;

        // If the player is holding a Tualizium Trident, they are immune to lightning
        if (isLightningDamage(event.getSource())) {
            // A trident in either hand is enough for lightning immunity. The blocking branch below
            // goes by the used item instead.
            if (isTualiziumTrident(player.m_21205_())) {
                event.setCanceled(true);
                return;
            }
            if (isTualiziumTrident(player.m_21206_())) {
                event.setCanceled(true);
                return;
            }
        }

        // Blocking goes by the stack from m_21211_ and also needs m_6117_ to be true. Merely
        // holding the trident cancels no hits except lightning.
        ItemStack usedItem = player.m_21211_();

        if (!isTualiziumTrident(usedItem)) return;
        if (!player.m_6117_()) return;

        // Blocking with the trident cancels the attack, except for the excluded damage types
        if (event.getSource().m_269533_(DamageTypeTags.f_268415_)) return;
        // Sources matching either tag, or either of the two types below, still go through, so
        // blocking never cancels them.
        if (event.getSource().m_269533_(DamageTypeTags.f_268745_)) return;

        if (event.getSource().m_276093_(DamageTypes.f_268515_) ||
                event.getSource().m_276093_(DamageTypes.f_268530_)) return;

        // Cancelling at the attack stage stops the damage before it is applied.
        event.setCanceled(true);

        // Sound only where f_46443_ is false. The pitch is 0.95 plus up to 0.1 of random, so it
        // stays under 1.05.
        if (!player.m_9236_().f_46443_) {
            player.m_9236_().m_6263_(
                    null,
                    player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    ModSounds.TUALIZIUM_BLOCK.get(), SoundSource.PLAYERS,
                    0.85F, 0.95F + player.m_9236_().m_213780_().m_188501_() * 0.1F
            );
        }
    }

    /**
     * Same rule as the lightning branch of onLivingAttack. Both listen to LivingAttackEvent, and a
     * cancel from either is enough.
     */
    @SubscribeEvent
    public static void onTualiziumLightningDamage(LivingAttackEvent event) {
        // If the player is holding a Tualizium Trident, they are immune to lightning
        if (event.getEntity() instanceof Player player) {
            if (!isLightningDamage(event.getSource())) return;
            if (isTualiziumTrident(player.m_21205_()) || isTualiziumTrident(player.m_21206_())) {
                event.setCanceled(true);
            }
            return;
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Without this phase check the handler would run twice per tick, once for each phase.
        if (event.phase != TickEvent.Phase.END) return;

        Player player = event.player;
        // Skipped when f_46443_ is set, so the shield is moved once and not on both sides.
        if (player.m_9236_().f_46443_) return;

        // Only while holding a Tualizium Trident in the main hand
        if (!isTualiziumTrident(player.m_21205_())) return;

        // If player is holding a shield in OFFHAND, move it to the inventory instead
        ItemStack offhand = player.m_21206_();
        // Any other offhand item stays put. The check repeats every tick while the trident is in
        // the main hand, so a shield put back is moved again.
        if (!offhand.m_150930_(Items.f_42740_)) return;

        // The copy is taken before the slot is emptied, so the item isn't lost with the cleared
        // offhand.
        ItemStack shield = offhand.m_41777_();

        // Remove it from offhand
        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);

        // Add to inventory (or drop if full)
        if (!player.m_150109_().m_36054_(shield)) {
            player.m_36176_(shield, true);
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Works for any living target hit by a player with the trident in the main hand, or by a
        // thrown trident whose owner is a player.
        LivingEntity target = event.getEntity();

        Entity directEntity = event.getSource().m_7640_();
        Entity sourceEntity = event.getSource().m_7639_();

        // Find the player who should "own" hits from this Tualizium weapon
        Player attacker = null;

        // Melee hit with the trident in the main hand
        if (sourceEntity instanceof Player player && isTualiziumTrident(player.m_21205_())) {
            // Main hand only: a trident in the offhand triggers no hit effects.
            attacker = player;
        }

        // Hit by a thrown Tualizium trident
        if (directEntity instanceof TualiziumThrownTrident thrownTrident
                && thrownTrident.m_19749_() instanceof Player player) {
            // When both checks match, the thrown trident's owner wins.
            attacker = player;
        }

        // Hits with no player attributed get no sound and no lightning.
        if (attacker == null) return;
        if (target.m_9236_().f_46443_) return;

        // The cast relies on the f_46443_ check just above.
        ServerLevel level = (ServerLevel) target.m_9236_();

        // --- Shocking sound on hit ---
        SoundEvent[] hitSounds = new SoundEvent[] {
                ModSounds.TUALIZIUM_HIT_1.get(),
                ModSounds.TUALIZIUM_HIT_2.get(),
                ModSounds.TUALIZIUM_HIT_3.get(),
                ModSounds.TUALIZIUM_HIT_4.get()
        };
        // The index is bounded by hitSounds.length, so adding a sound to the array needs no other
        // change.
        SoundEvent hitSound = hitSounds[level.m_213780_().m_188503_(hitSounds.length)];

        level.m_6263_(
                null,
                target.m_20185_(), target.m_20186_(), target.m_20189_(),
                hitSound, SoundSource.PLAYERS,
                0.9F, 0.95F + level.m_213780_().m_188501_() * 0.1F
        );

        // --- 40% chance for lightning strike on target ---
        if (level.m_213780_().m_188501_() >= 0.40F) return;

        // Upward kick
        target.m_20334_(target.m_20184_().m_7096_(), 1.05, target.m_20184_().m_7094_());
        target.f_19812_ = true;

        LightningBolt lightning = EntityType.f_20465_.m_20615_(level);
        // On a null bolt the sound has already played and the upward kick is already applied. Only
        // the strike is skipped.
        if (lightning == null) return;

        // The bolt lands at the target's position at the time of the hit.
        lightning.m_6027_(target.m_20185_(), target.m_20186_(), target.m_20189_());

        // Record the attacking player as the lightning's owner
        if (attacker instanceof ServerPlayer sp) {
            // Only ServerPlayer attackers get a cause and an owner tag. Any other Player leaves
            // the bolt unowned.
            lightning.m_20879_(sp); // lightning cause
            // Stored under "TualiziumOwner" in the bolt's persistent data. Anything reading it
            // must use the same key.
            lightning.getPersistentData().m_128362_("TualiziumOwner", sp.m_20148_()); // owner UUID
        }

        // Spawned last, after its position and owner are set.
        level.m_7967_(lightning);
    
    }
    @SubscribeEvent
    public static void onProjectileImpact(ProjectileImpactEvent event) {
        if (!(event.getProjectile() instanceof TualiziumThrownTrident)) return;

        // Currently does nothing.
    
    }
}

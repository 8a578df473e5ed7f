package com.garvador.changed_sirencourse.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public final class PlayerEffects {

    private static final float EXHAUSTION_THRESHOLD = 8.0f;
    private static final int DAMAGE_INTERVAL_TICKS = 40; // 2 seconds
    private static final int EFFECT_TICKS = 40;

    private PlayerEffects() {}

    /**
     * Above thirst 8 the debuffs this class gave are removed. At or below 8 they are reapplied on
     * every call.
     */
    public static void tick(ServerPlayer player, ThirstData thirstData) {
        float thirst = thirstData.getThirst();

        // Remove effects if thirst is not exhausted
        if (thirst > EXHAUSTION_THRESHOLD) {
            removeEffects(player);
            return;
        }

        // Exhausted: apply debuffs
        applyExhaustion(player, thirst);
    }

    private static void applyExhaustion(ServerPlayer player, float thirst) {
        // Deals 1 damage every 40 ticks, and only while health is above 1. It then raises health
        // back to 1, so this damage never leaves the player below 1.
        if (player.f_19797_ % DAMAGE_INTERVAL_TICKS == 0 && player.m_21223_() > 1.0f) {
            player.m_6469_(player.m_269291_().m_269264_(), 1.0f);

            if (player.m_21223_() < 1.0f) {
                player.m_21153_(1.0f);
            }
        }

        // Example: thirst 7 gives amplifier 1, thirst 4 gives 2, and thirst 2 gives 3.
        int slowness = thirst > 6.0f ? 1 : thirst > 3.0f ? 2 : 3;
        // The 40-tick duration is refreshed on each call while thirst stays low. It shows no
        // particles but keeps the icon.
        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19597_,
                EFFECT_TICKS,
                slowness,
                false,
                false,
                true
        ));

        // Nausea amplifier is 0 above thirst 5 and 1 at or below it.
        int nausea = thirst > 5.0f ? 0 : 1;
        player.m_7292_(new MobEffectInstance(
                MobEffects.f_19604_,
                EFFECT_TICKS,
                nausea,
                false,
                false,
                true
        ));
    }

    // Only the short, particle-free instances given above are removed; a potion's, a mob's or a
    // food's slowness or nausea stays.
    private static void removeEffects(ServerPlayer player) {
        if (isOwn(player.m_21124_(MobEffects.f_19597_))) player.m_21195_(MobEffects.f_19597_);
        if (isOwn(player.m_21124_(MobEffects.f_19604_))) player.m_21195_(MobEffects.f_19604_);
    }

    private static boolean isOwn(MobEffectInstance effect) {
        return effect != null && !effect.m_19572_() && effect.m_19557_() <= EFFECT_TICKS;
    }
}

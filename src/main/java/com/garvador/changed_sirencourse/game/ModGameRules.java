package com.garvador.changed_sirencourse.game;

import net.minecraft.world.level.GameRules;

/**
 * Game rules of the mod. init() must run once, before any level reads the rules.
 */
public final class ModGameRules {

    /**
     * When on, a player who is not cursed yet gets the curse at login. Off by default.
     */
    public static GameRules.Key<GameRules.BooleanValue> SIREN_START_WITH_CURSE;

    private ModGameRules() {}

    public static void init() {
        SIREN_START_WITH_CURSE = GameRules.m_46189_(
                "sirenStartWithCurse",
                GameRules.Category.PLAYER,
                GameRules.BooleanValue.m_46250_(false)
        );
    }
}

/*
 * Supplies one fixed set of tool-tier values from constants through the Tier methods, with a
 * single shared instance kept in INSTANCE.
 */
package com.garvador.changed_sirencourse.item;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public final class TualiziumTier implements Tier {
    /**
     * This is the only instance, since the constructor is private, so every item built on this
     * tier reads the same values.
     */
    public static final Tier INSTANCE = new TualiziumTier();

    // --- Tool stats ---
    private static final int USES = 65536;
    private static final float SPEED = 80.0F;
    private static final float ATTACK_DAMAGE_BONUS = 4.0F;

    private static final int ENCHANTMENT_VALUE = 30;
    private static final int LEVEL = 5;

    private TualiziumTier() {}

    @Override public int m_6609_() { return USES; }                 // durability
    @Override public float m_6624_() { return SPEED; }             // mining speed
    @Override public float m_6631_() { return ATTACK_DAMAGE_BONUS; }// extra damage
    @Override public int m_6604_() { return LEVEL; }               // mining level
    @Override public int m_6601_() { return ENCHANTMENT_VALUE; }   // enchantability

    @Override
    public Ingredient m_6282_() {
        // The ingot item is looked up from ModItems each time this is called, not when the class
        // loads.
        return Ingredient.m_43929_(ModItems.TUALIZIUM_INGOT.get());
    }
}

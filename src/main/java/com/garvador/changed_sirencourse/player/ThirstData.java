/*
 * Holds a thirst value from 0 to 100, starting full, and a separate exhausted flag that is not
 * derived from it. save and load store both under the Thirst and Exhausted keys.
 */
package com.garvador.changed_sirencourse.player;

import net.minecraft.nbt.CompoundTag;

public class ThirstData {
    private float thirst = 100f;
    private boolean exhausted = false;

    public CompoundTag save() {
        CompoundTag tag = new CompoundTag();
        tag.m_128350_("Thirst", thirst);
        tag.m_128379_("Exhausted", exhausted);
        return tag;
    }

    public void load(CompoundTag tag) {
        thirst = tag.m_128457_("Thirst");
        exhausted = tag.m_128471_("Exhausted");
    }

    public float getThirst() {
        return thirst;
    }

    public void setThirst(float thirst) {
        // Clamps into 0 to 100, so 120 becomes 100 and -5 becomes 0; load assigns the stored value
        // without this clamp.
        this.thirst = Math.max(0f, Math.min(100f, thirst));
    }

    public boolean isExhausted() {
        return exhausted;
    }

    public void setExhausted(boolean exhausted) {
        this.exhausted = exhausted;
    }
}

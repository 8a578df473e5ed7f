/*
 * Holds one player's siren-curse state: the curse and active flags, chosen gender, wetness, drying
 * progress, exhaustion, whether the player may turn back human, a fish-kill count and a nested
 * ThirstData. save turns all of it into one CompoundTag, with thirst nested under WaterThirst, and
 * load reads the same keys back. SirenCurseEvents and SirenCurseManager keep a copy of that tag in
 * the player's persistent data under SirenCurseData, and sync sends the fields to the client.
 */
package com.garvador.changed_sirencourse.player;

import net.minecraft.nbt.CompoundTag;

public class SirenCurseData {

    private boolean currentlyWet = false;

    private boolean cursed = false;

    private boolean active = false;

    private boolean genderSelected = false;
    private MermaidGender gender = MermaidGender.FEMALE;

    /**
     * Runs from 0 to 100 as kept by SirenCurseManager.tick. Direct water sets it to 100 and
     * dripping adds 1 every 20 ticks. Dry ground takes off 100 / (180 × 20) ≈ 0.028 per tick, so a
     * full 100 dries out in 3600 ticks.
     */
    private float dryingProgress = 0f;
    private float exhaustionProgress = 0f;

    /**
     * SirenCurseManager.tick sets this once drying reaches 0 while the player is transfurred, and
     * clears it on any direct or dripping water.
     */
    private boolean canReturnHuman = false;

    private int fishKills = 0;


    /**
     * Saved and loaded under the WaitingGender key.
     */
    private boolean waitingForGenderSelection = false;
    // ---------- NBT ----------

    public CompoundTag save() {

        CompoundTag tag = new CompoundTag();

        tag.m_128379_("Cursed", cursed);
        tag.m_128379_("Active", active);
        tag.m_128379_("GenderSelected", genderSelected);

        // Stored by constant name; load falls back to FEMALE when the stored name matches no
        // constant.
        tag.m_128359_("Gender", gender.name());

        tag.m_128350_("Drying", dryingProgress);
        tag.m_128350_("Exhaustion", exhaustionProgress);

        tag.m_128379_("ReturnReady", canReturnHuman);

        tag.m_128405_("FishKills", fishKills);

        tag.m_128379_("currentlyWet", currentlyWet);

        tag.m_128379_("WaitingGender", waitingForGenderSelection);

        // thirstData is a final field set when the object is built, so it exists here even though
        // it is declared at the end of the class.
        tag.m_128365_("WaterThirst", thirstData.save());


        return tag;
    }

    public boolean isCurrentlyWet() {
        return currentlyWet;
    }

    public void setCurrentlyWet(boolean currentlyWet) {
        this.currentlyWet = currentlyWet;
    }
    public void load(CompoundTag tag) {

        cursed = tag.m_128471_("Cursed");
        active = tag.m_128471_("Active");

        genderSelected = tag.m_128471_("GenderSelected");

        // A missing Gender key leaves the current gender unchanged, while a present but unknown
        // name resets it to FEMALE.
        if (tag.m_128441_("Gender")) {
            try {
                gender = MermaidGender.valueOf(tag.m_128461_("Gender"));
            } catch (Exception e) {
                gender = MermaidGender.FEMALE;
            }
        }

        dryingProgress = tag.m_128457_("Drying");
        exhaustionProgress = tag.m_128457_("Exhaustion");

        canReturnHuman = tag.m_128471_("ReturnReady");

        fishKills = tag.m_128451_("FishKills");

        currentlyWet = tag.m_128471_("currentlyWet");

        waitingForGenderSelection = tag.m_128471_("WaitingGender");

        // Without a WaterThirst entry, the ThirstData keeps its current values, which for a fresh
        // object is thirst 100, not exhausted.
        if (tag.m_128441_("WaterThirst")) {
            thirstData.load(tag.m_128469_("WaterThirst"));
        }

    }

    // ---------- Basic ----------

    public boolean isCursed() { return cursed; }
    public void setCursed(boolean value) { cursed = value; }

    public boolean isActive() { return active; }
    public void setActive(boolean value) { active = value; }

    public boolean isWaitingForGenderSelection() {
        return waitingForGenderSelection;
    }

    public void setWaitingForGenderSelection(boolean value) {
        waitingForGenderSelection = value;
    }

    // ---------- Gender ----------

    public boolean isGenderSelected() {
        return genderSelected;
    }

    public void setGenderSelected(boolean value) {
        genderSelected = value;
    }

    public MermaidGender getGender() {
        return gender;
    }

    public void setGender(MermaidGender gender) {
        this.gender = gender;
    }

    public boolean isFemale() {
        return gender == MermaidGender.FEMALE;
    }

    // ---------- Drying ----------

    public float getDrying() { return dryingProgress; }
    /**
     * getDryness and getDrying return the same field, just as isReturnReady and canReturnHuman do.
     */
    public float getDryness() { return dryingProgress; }

    public void setDrying(float value) {
        dryingProgress = value;
    }

    // ---------- Exhaustion ----------

    public float getExhaustion() { return exhaustionProgress; }

    public void setExhaustion(float value) {
        exhaustionProgress = value;
    }

    // ---------- Return ----------

    public boolean canReturnHuman() {
        return canReturnHuman;
    }

    public boolean isReturnReady() {
        return canReturnHuman;
    }

    public void setReturnHuman(boolean value) {
        canReturnHuman = value;
    }

    // ---------- Fish ----------

    public int getFishKills() { return fishKills; }

    public void addFishKill() {
        fishKills++;
    }

    public void resetFishKills() {
        fishKills = 0;
    }

    // ---------- Thirst Integration ----------

    private final ThirstData thirstData = new ThirstData();

    public ThirstData getThirstData() {
        return thirstData;
    }
}

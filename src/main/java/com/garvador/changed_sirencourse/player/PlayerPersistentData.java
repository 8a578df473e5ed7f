/*
 * Reads and writes siren-curse state as flat keys in a ChangedSirenCourse compound inside the
 * player's persistent data. get adds that compound on first use, so save and load work on the same
 * nested tag. save copies fields out of a SirenCurseData and load copies them back.
 */
package com.garvador.changed_sirencourse.player;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

public class PlayerPersistentData {

    private static final String ROOT = "ChangedSirenCourse";

    public static CompoundTag get(ServerPlayer player) {

        CompoundTag data = player.getPersistentData();

        // Putting the sub-tag in first means the compound fetched below is the one held in the
        // player's data, so the writes made by save land there.
        if (!data.m_128441_(ROOT)) {
            data.m_128365_(ROOT, new CompoundTag());
        }

        return data.m_128469_(ROOT);
    }

    public static void save(ServerPlayer player, SirenCurseData source) {

        CompoundTag tag = get(player);

        tag.m_128379_("Cursed", source.isCursed());
        tag.m_128379_("Active", source.isActive());
        tag.m_128379_("GenderSelected", source.isGenderSelected());
        // Gender is stored by enum constant name, so renaming a MermaidGender constant makes older
        // saved names fail to match in load.
        tag.m_128359_("Gender", source.getGender().name());

        // This writer stores the wet flag as CurrentlyWet, while SirenCurseData.save uses
        // currentlyWet, so a tag from one is not read the same way by the other.
        tag.m_128379_("CurrentlyWet", source.isCurrentlyWet());
        tag.m_128350_("Drying", source.getDrying());
        tag.m_128350_("Exhaustion", source.getExhaustion());

        tag.m_128379_("ReturnReady", source.canReturnHuman());

        tag.m_128405_("FishKills", source.getFishKills());
    }

    public static void load(ServerPlayer player, SirenCurseData target) {

        CompoundTag tag = get(player);

        target.setCursed(tag.m_128471_("Cursed"));
        target.setActive(tag.m_128471_("Active"));
        target.setGenderSelected(tag.m_128471_("GenderSelected"));

        // Gender is only set when the key exists, so a tag without it leaves the target's current
        // gender.
        if (tag.m_128441_("Gender")) {
            target.setGender(
                    MermaidGender.valueOf(tag.m_128461_("Gender"))
            );
        }

        target.setCurrentlyWet(tag.m_128471_("CurrentlyWet"));
        target.setDrying(tag.m_128457_("Drying"));
        target.setExhaustion(tag.m_128457_("Exhaustion"));

        target.setReturnHuman(tag.m_128471_("ReturnReady"));
    }
}

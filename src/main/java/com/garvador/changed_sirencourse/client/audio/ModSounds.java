/*
 * Declares this mod's sound events through one deferred register, SOUNDS, which the mod
 * constructor attaches to the mod event bus. Each entry builds a SoundEvent whose id is the mod
 * namespace plus the same string given as the registration name, so the field name and the id path
 * can differ. The RegistryObject fields resolve only after that registration has run.
 */
package com.garvador.changed_sirencourse.client.audio;

import com.garvador.changed_sirencourse.ChangedSirenCourse;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModSounds {

    private ModSounds() {}

    /**
     * Every sound below is added to this register, so a new sound needs only another
     * SOUNDS.register call and no change to the constructor.
     */
    public static final DeferredRegister<SoundEvent> SOUNDS =
            DeferredRegister.create(Registries.f_256840_, ChangedSirenCourse.MOD_ID);

    /**
     * The registration name and the path in the ResourceLocation are the same string, so this id
     * is changed_siren_course:effect_bank1.
     */
    public static final RegistryObject<SoundEvent> EFFECT_BANK1 = SOUNDS.register("effect_bank1",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "effect_bank1")));

    public static final RegistryObject<SoundEvent> EFFECT_BANK2 = SOUNDS.register("effect_bank2",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "effect_bank2")));

    public static final RegistryObject<SoundEvent> EFFECT_BANK3 = SOUNDS.register("effect_bank3",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "effect_bank3")));

    /**
     * The field is CRUCIBLE_COOK but the id path is crucible_cooking; the string, not the field
     * name, is what sound resources must match.
     */
    public static final RegistryObject<SoundEvent> CRUCIBLE_COOK = SOUNDS.register("crucible_cooking",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "crucible_cooking")));

    public static final RegistryObject<SoundEvent> NEW_DAY_IN_THE_SEA = SOUNDS.register("new_day_in_the_sea",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "new_day_in_the_sea")));

    public static final RegistryObject<SoundEvent> SEA_ECHO = SOUNDS.register("sea_echo",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "sea_echo")));

    public static final RegistryObject<SoundEvent> LOST_MEMORIES = SOUNDS.register("lost_memories",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "lost_memories")));

    public static final RegistryObject<SoundEvent> FACILITY = SOUNDS.register("facility",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "facility")));

    /* Tualizium Trident combat sounds */
    public static final RegistryObject<SoundEvent> TUALIZIUM_HIT_1 = SOUNDS.register("p1",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "p1")));
    /**
     * Like the other trident entries, this uses a short key, so its id is changed_siren_course:p2;
     * renaming the field is harmless, but changing the string changes the id.
     */
    public static final RegistryObject<SoundEvent> TUALIZIUM_HIT_2 = SOUNDS.register("p2",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "p2")));
    public static final RegistryObject<SoundEvent> TUALIZIUM_HIT_3 = SOUNDS.register("p3",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "p3")));
    public static final RegistryObject<SoundEvent> TUALIZIUM_HIT_4 = SOUNDS.register("p4",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "p4")));
    /**
     * The id is changed_siren_course:block, matched to TUALIZIUM_BLOCK only through this
     * declaration.
     */
    public static final RegistryObject<SoundEvent> TUALIZIUM_BLOCK = SOUNDS.register("block",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "block")));
    /**
     * The key mt gives the id changed_siren_course:mt for the throw sound.
     */
    public static final RegistryObject<SoundEvent> TUALIZIUM_THROW = SOUNDS.register("mt",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "mt")));
    /**
     * The key mt_ground gives changed_siren_course:mt_ground, a separate id from the throw sound
     * above.
     */
    public static final RegistryObject<SoundEvent> TUALIZIUM_HIT_GROUND = SOUNDS.register("mt_ground",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "mt_ground")));

    /**
     * Declared like every other entry, with the id path the_end_is_near equal to the registration
     * name.
     */
    public static final RegistryObject<SoundEvent> THE_END_IS_NEAR = SOUNDS.register("the_end_is_near",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "the_end_is_near")));
    /**
     * The last entry; its id is changed_siren_course:last_human, and like the rest its get call
     * works only after the register has been attached to the bus.
     */
    public static final RegistryObject<SoundEvent> LAST_HUMAN = SOUNDS.register("last_human",
            () -> SoundEvent.m_262824_(
                    ResourceLocation.fromNamespaceAndPath(ChangedSirenCourse.MOD_ID, "last_human")));
}

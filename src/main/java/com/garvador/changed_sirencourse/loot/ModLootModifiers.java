/*
 * Registers the codec for the shipwreck siren mixture loot modifier under the mod's namespace in
 * Forge's global loot modifier serializer registry.
 */
package com.garvador.changed_sirencourse.loot;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModLootModifiers {
    /**
     * Entries are created only once this register is attached to the mod event bus, so
     * SHIPWRECK_SIREN_MIXTURE can be resolved only after registration has run.
     */
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "changed_siren_course");

    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> SHIPWRECK_SIREN_MIXTURE =
            SERIALIZERS.register("shipwreck_siren_mixture", () -> ShipwreckSirenMixtureModifier.CODEC);

    private ModLootModifiers() {
    }
}

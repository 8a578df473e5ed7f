/*
 * Sets up a deferred register of Feature entries under the "changed_siren_course" namespace. It
 * holds one entry, tualizium_pseudo_ore, whose supplier builds a TualiziumPseudoOreFeature from
 * NoneFeatureConfiguration.f_67815_.
 */
package com.garvador.changed_sirencourse.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES =
            DeferredRegister.create(Registries.f_256833_, "changed_siren_course");

    public static final RegistryObject<Feature<NoneFeatureConfiguration>> TUALIZIUM_PSEUDO_ORE = FEATURES.register(
            "tualizium_pseudo_ore",
            () -> new TualiziumPseudoOreFeature(NoneFeatureConfiguration.f_67815_)
    );

    /**
     * The private constructor keeps this a holder of static fields, so nothing creates instances.
     */
    private ModFeatures() {
    }
}

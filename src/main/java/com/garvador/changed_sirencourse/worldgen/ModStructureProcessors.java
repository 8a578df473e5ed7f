/*
 * Registers one structure processor type, submarine_air, in a deferred register under the
 * changed_siren_course namespace; its factory returns SubmarineAirProcessor.CODEC.
 */
package com.garvador.changed_sirencourse.worldgen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class ModStructureProcessors {
    public static final DeferredRegister<StructureProcessorType<?>> PROCESSORS =
            DeferredRegister.create(Registries.f_256983_, "changed_siren_course");

    /**
     * SubmarineAirProcessor reads this entry back to report its type, so the register must be
     * attached before that processor runs.
     */
    public static final RegistryObject<StructureProcessorType<SubmarineAirProcessor>> SUBMARINE_AIR =
            PROCESSORS.register("submarine_air", () -> () -> SubmarineAirProcessor.CODEC);

    private ModStructureProcessors() {
    }
}

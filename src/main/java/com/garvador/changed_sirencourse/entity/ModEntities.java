/*
 * Creates the entity-type deferred register for namespace changed_siren_course and adds one entry:
 * the thrown Tualizium trident type, made by TualiziumThrownTrident::new in MobCategory.MISC with
 * a 0.5 by 0.5 size.
 */
package com.garvador.changed_sirencourse.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModEntities {
    private ModEntities() {}

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "changed_siren_course");

    /**
     * The throwing constructor of TualiziumThrownTrident calls get() on this entry, so the entry
     * must already be registered before any throw.
     */
    public static final RegistryObject<EntityType<TualiziumThrownTrident>> TUALIZIUM_THROWN_TRIDENT =
            ENTITY_TYPES.register("tualizium_thrown_trident", () ->
                    EntityType.Builder.<TualiziumThrownTrident>m_20704_(TualiziumThrownTrident::new, MobCategory.MISC)
                            .m_20699_(0.5F, 0.5F)
                            .m_20702_(4)
                            .m_20717_(20)
                            .m_20712_("changed_siren_course:tualizium_thrown_trident"));
}

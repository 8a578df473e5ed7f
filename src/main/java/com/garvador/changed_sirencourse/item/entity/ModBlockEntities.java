/*
 * Registers the crucible's block entity type under the changed_siren_course namespace, tied to the
 * SIRENS_CRUCIBLE block.
 */
package com.garvador.changed_sirencourse.item.entity;

import com.garvador.changed_sirencourse.item.block.ModBlocks;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "changed_siren_course");

    /**
     * The supplier defers the ModBlocks lookup until registration runs;
     * SirensCrucibleBlockEntity's constructor calls get() on this object, so no crucible entity
     * can be built before then.
     */
    public static final RegistryObject<BlockEntityType<SirensCrucibleBlockEntity>> SIRENS_CRUCIBLE =
            BLOCK_ENTITIES.register("sirens_crucible",
                    () -> BlockEntityType.Builder.m_155273_(SirensCrucibleBlockEntity::new,
                            ModBlocks.SIRENS_CRUCIBLE.get()).m_58966_(null));

    private ModBlockEntities() {}
}

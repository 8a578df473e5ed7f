/*
 * Declares the mod's six blocks in a DeferredRegister keyed by the mod id, and each supplier
 * builds its block only when the registry fires. A block added here also gets an item and a
 * creative-tab slot with no other edit, because both are derived from this entries list.
 */
package com.garvador.changed_sirencourse.item.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every block of the mod. ModItems gives each entry a BlockItem under the same id.
 */
public final class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "changed_siren_course");

    public static final RegistryObject<Block> SIRENS_CRUCIBLE = BLOCKS.register("sirens_crucible",
            () -> new SirensCrucibleBlock(BlockBehaviour.Properties.m_284310_().m_60913_(3.5F, 6.0F).m_60955_()));

    /**
     * A plain Block with no subclass, so its properties are its only behaviour.
     */
    public static final RegistryObject<Block> TUALIZIUM_PSEUDO_ORE = BLOCKS.register("tualizium_pseudo_ore",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_60913_(3.0F, 3.0F)));

    /**
     * SirenMusicManager looks these two up by id to find submarines.
     */
    public static final RegistryObject<Block> DARK_METAL = BLOCKS.register("dark_metal",
            () -> new DarkMetalBlock(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 6.0F)));

    /**
     * In ClientFeedbackTest, twelve DARK_METAL blocks with three of these do not start the
     * submarine track, but with four of these they do.
     */
    public static final RegistryObject<Block> DARK_METAL_RED = BLOCKS.register("dark_metal_red",
            () -> new DarkMetalRed(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 6.0F)));

    public static final RegistryObject<Block> HERMETIC_DOOR = BLOCKS.register("hermetic_door",
            () -> new HermeticDoorBlock(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60955_()));

    public static final RegistryObject<Block> STEEL_HATCH = BLOCKS.register("steel_hatch",
            () -> new SteelHatchBlock(BlockBehaviour.Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60955_()));

    private ModBlocks() {}
}

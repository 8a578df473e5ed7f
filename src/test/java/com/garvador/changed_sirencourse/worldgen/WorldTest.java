/*
 * Tests the mod's world content: a pseudo-ore vein laid under the seabed when ocean chunks first
 * load, the TUALIZIUM_PSEUDO_ORE feature on its own, the submarine air structure processor, and
 * loot modifiers that add a siren mixture to shipwreck chests. Each test gets a fresh server level
 * from the shared Host. Helpers fill boxes with a block, scan boxes for ore, lay a stone seabed
 * along a row of N chunks, post ChunkEvent.Load for that row and run every loot modifier in turn.
 */
package com.garvador.changed_sirencourse.worldgen;

import static org.junit.jupiter.api.Assertions.*;

import com.garvador.changed_sirencourse.item.ModItems;
import com.garvador.changed_sirencourse.item.block.ModBlocks;
import com.google.gson.JsonObject;
import host.Host;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.structure.templatesystem.*;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.event.level.ChunkEvent;
import org.junit.jupiter.api.*;

class WorldTest {
    private static final int N = 40;
    private final Host host = Host.get();
    private final Holder<Biome> ocean = Holder.direct(new Biome(0.5F, BiomeTags.f_207603_)), plains = Holder.direct(new Biome(0.8F));
    private ServerLevel level;

    @BeforeEach
    void setUp() {
        host.newWorld();
        level = host.level();
    }

    private void fill(int x0, int y0, int z0, int x1, int y1, int z1, Block b) {
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++)
            level.m_7731_(new BlockPos(x, y, z), b.m_49966_(), 2);
    }

    private List<BlockPos> ore(int x0, int y0, int z0, int x1, int y1, int z1) {
        List<BlockPos> r = new ArrayList<>();
        // Scans the inclusive box in x, then y, then z order, so two scans of equal worlds compare
        // equal as lists.
        for (int x = x0; x <= x1; x++) for (int y = y0; y <= y1; y++) for (int z = z0; z <= z1; z++)
            if (level.m_8055_(new BlockPos(x, y, z)).m_60713_(ModBlocks.TUALIZIUM_PSEUDO_ORE.get())) r.add(new BlockPos(x, y, z));
        return r;
    }

    // Stone y 44..50 under chunks (0..N-1, cz) and one chunk around them.
    private void seabed(int cz, Holder<Biome> biome) {
        // Sets one biome for every position, so a later seabed call replaces the biome of earlier
        // rows too.
        level.setBiomes(p -> biome);
        // x from -16 to N*16+15 spans chunks -1 to N; with cz = 5, z runs from 64 to 111, chunks 4
        // to 6.
        fill(-16, 44, cz * 16 - 16, N * 16 + 15, 50, cz * 16 + 31, Blocks.STONE);
    }

    private List<BlockPos> rowOre(int cz) { return ore(-16, 40, cz * 16 - 16, N * 16 + 15, 50, cz * 16 + 31); }

    private void load(LevelAccessor at, int cz, boolean isNew) {
        // The event names the level passed as at, which need not own the chunk, so a test can
        // report the load through the client level.
        for (int cx = 0; cx < N; cx++) host.forge.post(new ChunkEvent.Load(level.chunk(new ChunkPos(cx, cz)), at, isNew));
        host.tick();
    }

    private boolean feature(long seed) {
        return ModFeatures.TUALIZIUM_PSEUDO_ORE.get().m_142674_(new FeaturePlaceContext<>(level, new BlockPos(0, 80, 0), RandomSource.m_216335_(seed)));
    }

    private List<ItemStack> loot(String table) {
        ObjectArrayList<ItemStack> items = new ObjectArrayList<>();
        // Each modifier gets the previous one's output, starting from an empty list, so the result
        // holds only what the modifiers add.
        for (var m : host.lootModifiers) items = m.apply(items, new LootContext(ResourceLocation.parse(table), level));
        return items;
    }

    @Test
    void newOceanChunkGetsVeinInEachWorld() {
        seabed(0, ocean);
        load(level, 0, true);
        // Groups ore by chunk x, since x >> 4 is the chunk index: x = 37 falls in chunk 2.
        Map<Integer, List<BlockPos>> veins = rowOre(0).stream().collect(Collectors.groupingBy(p -> p.m_123341_() >> 4));
        assertFalse(veins.isEmpty());
        veins.values().forEach(v -> {
            assertTrue(v.size() >= 2 && v.size() <= 9, v::toString);
            // Exactly one block of each vein lies at y 49 or above, and it sits at 49, one below
            // the stone's top.
            assertEquals(List.of(49), v.stream().map(BlockPos::m_123342_).filter(y -> y >= 49).toList(), v::toString);
            assertEquals(1, v.stream().map(p -> p.m_123343_() >> 4).distinct().count(), v::toString);
        });
        List<BlockPos> first = rowOre(0);
        // a second world in the same run, at the same chunk coordinates
        setUp();
        seabed(0, ocean);
        load(level, 0, true);
        // Same positions, in the same order, at the same chunk coordinates of a new world.
        assertEquals(first, rowOre(0));
    }

    @Test
    void chunkOreNeedsOceanServerLevelAndNewChunk() {
        seabed(2, plains);
        load(level, 2, true);
        assertEquals(List.of(), rowOre(2));
        seabed(5, ocean);
        load(level, 5, false);
        load(host.clientLevel(), 5, true);
        // Neither an old chunk on the server level nor a new chunk reported through the client
        // level gets ore.
        assertEquals(List.of(), rowOre(5));
        load(level, 5, true);
        assertFalse(rowOre(5).isEmpty());
    }

    @Test
    void featurePlacesVeinUnderSeabedAndNotOnDryLand() {
        fill(-6, 40, -6, 6, 49, 6, Blocks.STONE);
        fill(-6, 50, -6, 6, 50, 6, Blocks.f_49992_);
        fill(-6, 51, -6, 6, 63, 6, Blocks.WATER);
        assertTrue(feature(1));
        List<BlockPos> vein = ore(-6, 40, -6, 6, 50, 6);
        assertTrue(vein.size() >= 2 && vein.size() <= 6, vein::toString);
        // The vein has 2 to 6 blocks, includes (0, 49, 0) just under the f_49992_ layer, and has
        // nothing above 49.
        assertTrue(vein.contains(new BlockPos(0, 49, 0)), vein::toString);
        assertTrue(vein.stream().allMatch(p -> p.m_123342_() <= 49), vein::toString);
        setUp();
        fill(-6, 40, -6, 6, 50, 6, Blocks.STONE);
        // With stone up to y 50 and no water, the feature reports failure and places nothing.
        assertFalse(feature(1));
        assertEquals(List.of(), ore(-6, 40, -6, 6, 50, 6));
    }

    @Test
    void featureNeverReplacesSediment() {
        fill(0, -63, 0, 0, 50, 0, Blocks.f_49994_);
        fill(0, 51, 0, 0, 63, 0, Blocks.WATER);
        // A one-block column of f_49994_ from y -63 to 50 under water gets no ore anywhere in the
        // scanned box.
        assertFalse(feature(1));
        assertEquals(List.of(), ore(-6, -64, -6, 6, 50, 6));
    }

    @Test
    void submarineKeepsEnclosedAirAndDropsAirTouchingOutside() {
        StructureTemplate t = new StructureTemplate();
        t.setSize(new Vec3i(6, 3, 3));
        Set<BlockPos> air = Set.of(new BlockPos(1, 1, 1), new BlockPos(2, 1, 1), new BlockPos(4, 1, 1));
        for (int x = 0; x < 6; x++) for (int y = 0; y < 3; y++) for (int z = 0; z < 3; z++) {
            BlockPos p = new BlockPos(x, y, z);
            // Face x = 0 and the three listed positions are f_50016_; every other block is stone.
            t.setBlock(p, (x == 0 || air.contains(p) ? Blocks.f_50016_ : Blocks.STONE).m_49966_());
        }
        fill(10, 40, 10, 15, 42, 12, Blocks.WATER);
        t.placeInWorld(level, new BlockPos(10, 40, 10),
                new StructurePlaceSettings().addProcessor(ModStructureProcessors.SUBMARINE_AIR.get().m_6231_().decode(new JsonObject())));
        // Template (4, 1, 1) maps to (14, 41, 11) and has only stone beside it, so it keeps
        // f_50016_.
        assertSame(Blocks.f_50016_, level.m_8055_(new BlockPos(14, 41, 11)).m_60734_());
        for (BlockPos p : List.of(new BlockPos(10, 40, 10), new BlockPos(11, 41, 11), new BlockPos(12, 41, 11)))
            assertSame(Blocks.WATER, level.m_8055_(p).m_60734_(), p::toString);
        assertSame(Blocks.STONE, level.m_8055_(new BlockPos(13, 41, 11)).m_60734_());
    }

    @Test
    void shipwreckTreasureLootGetsOneSirenMixture() {
        List<ItemStack> treasure = loot("minecraft:chests/shipwreck_treasure");
        assertEquals(1, treasure.size());
        assertSame(ModItems.SIREN_MIXTURE.get(), treasure.get(0).m_41720_());
        assertEquals(1, treasure.get(0).m_41613_());
        assertTrue(loot("minecraft:chests/simple_dungeon").isEmpty());
    }

    @Test
    void lootModifierNeedsMinecraftShipwreckTable() {
        assertEquals(1, loot("minecraft:chests/shipwreck_supply").size());
        assertTrue(loot("othermod:chests/shipwreck_treasure").isEmpty());
        // Shipwreck supply also gets one item, while another namespace or the bare
        // chests/shipwreck path gets none.
        assertTrue(loot("minecraft:chests/shipwreck").isEmpty());
    }
}

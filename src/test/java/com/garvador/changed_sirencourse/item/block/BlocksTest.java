/*
 * Places and uses the mod's blocks through the player's game-mode handlers on a stone floor at (0,
 * 64, 0). It covers the two-high hermetic door, the steel hatch and the directional dark metal
 * blocks, and it checks the creative tab. place() sets the player's yaw before right-clicking the
 * top face of a block, so every facing assertion depends on that yaw. click() uses whatever the
 * player is holding, which is how the door and hatch get toggled with an empty hand or the
 * leftover item.
 */
package com.garvador.changed_sirencourse.item.block;

import static org.junit.jupiter.api.Assertions.*;

import com.garvador.changed_sirencourse.item.ModCreativeTabs;
import com.garvador.changed_sirencourse.item.ModItems;
import host.Host;
import java.util.stream.Collectors;
import net.minecraft.core.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.junit.jupiter.api.*;

class BlocksTest {
    Host host = Host.get();
    ServerLevel level;
    ServerPlayer player;
    BlockPos floor = new BlockPos(0, 64, 0), low = floor.m_7494_(), up = low.m_7494_();

    @BeforeEach
    void setUp() {
        host.newWorld();
        level = host.level();
        player = host.player();
        level.m_7731_(floor, Blocks.STONE.m_49966_(), 3);
    }

    private void place(Block block, BlockPos on, float yaw) {
        player.m_146922_(yaw);
        // Two items are given, so one is left after placing; the door test counts that remainder.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(block.m_5456_(), 2));
        click(on, Direction.UP);
    }

    private void click(BlockPos pos, Direction face) {
        player.f_8941_.m_7179_(player, level, player.m_21205_(), InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.f_82478_, face, pos, false));
    }

    private BlockState at(BlockPos pos) { return level.m_8055_(pos); }

    private Object lastSound() { return level.playedSounds.get(level.playedSounds.size() - 1); }

    @Test
    void hermeticDoorPlacesTogglesAndBreaksBothHalves() {
        Block door = ModBlocks.HERMETIC_DOOR.get();
        // Yaw 0 gives both halves FACING NORTH. The second placement at yaw 90 gives EAST.
        place(door, floor, 0);
        assertEquals(1, player.m_21205_().m_41613_());
        assertEquals(DoubleBlockHalf.LOWER, at(low).m_61143_(HermeticDoorBlock.HALF));
        assertEquals(DoubleBlockHalf.UPPER, at(up).m_61143_(HermeticDoorBlock.HALF));
        assertEquals(Direction.NORTH, at(low).m_61143_(HermeticDoorBlock.FACING));
        assertEquals(Direction.NORTH, at(up).m_61143_(HermeticDoorBlock.FACING));
        // An empty hand makes the following clicks use the door instead of placing anything.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        // Clicking either half toggles both halves, and opening and closing each play their own
        // sound.
        click(up, Direction.NORTH);
        assertTrue(at(low).m_61143_(HermeticDoorBlock.OPEN) && at(up).m_61143_(HermeticDoorBlock.OPEN));
        assertEquals(SoundEvents.f_12056_, lastSound());
        click(low, Direction.NORTH);
        assertFalse(at(low).m_61143_(HermeticDoorBlock.OPEN) || at(up).m_61143_(HermeticDoorBlock.OPEN));
        assertEquals(SoundEvents.f_12055_, lastSound());
        // Breaking either half removes the other as well; both cases are checked.
        player.f_8941_.m_9280_(up);
        assertTrue(at(low).m_60795_() && at(up).m_60795_());
        place(door, floor, 90);
        assertEquals(Direction.EAST, at(up).m_61143_(HermeticDoorBlock.FACING));
        player.f_8941_.m_9280_(low);
        assertTrue(at(low).m_60795_() && at(up).m_60795_());
    }

    @Test
    void hermeticDoorNeedsRoomAndTakesWaterPerHalf() {
        Block door = ModBlocks.HERMETIC_DOOR.get();
        BlockPos top = new BlockPos(0, 318, 0);
        level.m_7731_(top, Blocks.STONE.m_49966_(), 3);
        // On stone at y 318 the halves would need y 319 and y 320, and nothing is placed. The same
        // happens when stone blocks the upper cell.
        place(door, top, 0);
        assertTrue(at(top.m_7494_()).m_60795_());
        level.m_7731_(up, Blocks.STONE.m_49966_(), 3);
        place(door, floor, 0);
        assertTrue(at(low).m_60795_());
        level.m_7731_(up, Blocks.f_50016_.m_49966_(), 3);
        // Water only in the lower cell waterlogs only the lower half. That half keeps its water
        // fluid and schedules a tick.
        level.m_7731_(low, Blocks.WATER.m_49966_(), 3);
        place(door, floor, 0);
        assertTrue(at(low).m_61143_(HermeticDoorBlock.WATERLOGGED));
        assertFalse(at(up).m_61143_(HermeticDoorBlock.WATERLOGGED));
        assertTrue(level.m_6425_(low).m_192917_(Fluids.f_76193_));
        assertTrue(level.m_6425_(up).m_76178_());
        assertFalse(level.scheduledTicks.isEmpty());
        player.f_8941_.m_9280_(low);
        // With water in the upper cell instead, only the upper half is waterlogged.
        level.m_7731_(up, Blocks.WATER.m_49966_(), 3);
        place(door, floor, 0);
        assertTrue(at(up).m_61143_(HermeticDoorBlock.WATERLOGGED));
        assertFalse(at(low).m_61143_(HermeticDoorBlock.WATERLOGGED));
    }

    @Test
    void steelHatchWaterlogsTogglesAndShapesByFacing() {
        level.m_7731_(low, Blocks.WATER.m_49966_(), 3);
        // Placed into water, the hatch waterlogs. At yaw 90 it faces EAST; closed, it is a slab
        // 0.125 high that reaches x 1.0625.
        place(ModBlocks.STEEL_HATCH.get(), floor, 90);
        BlockState s = at(low);
        assertTrue(s.m_61143_(SteelHatchBlock.WATERLOGGED));
        assertTrue(level.m_6425_(low).m_192917_(Fluids.f_76193_));
        assertEquals(Direction.EAST, s.m_61143_(SteelHatchBlock.FACING));
        assertEquals(new VoxelShape(0, 0, 0, 1.0625, 0.125, 1), shape(s));
        // Open, the shape becomes a thin wall on the facing side: x 0.9375 to 1.0625 for EAST,
        // mirrored to -0.0625 to 0.0625 for WEST.
        click(low, Direction.UP);
        assertTrue(at(low).m_61143_(SteelHatchBlock.OPEN));
        assertEquals(SoundEvents.f_12012_, lastSound());
        assertEquals(new VoxelShape(0.9375, -0.0625, 0, 1.0625, 0.9375, 1), shape(at(low)));
        assertEquals(new VoxelShape(-0.0625, -0.0625, 0, 0.0625, 0.9375, 1),
                shape(at(low).m_61124_(SteelHatchBlock.FACING, Direction.WEST)));
        click(low, Direction.UP);
        assertFalse(at(low).m_61143_(SteelHatchBlock.OPEN));
        assertEquals(SoundEvents.f_12011_, lastSound());
    }

    /**
     * Reads the shape at low for any given state, so states never placed in the world can be
     * tested. The context argument is null.
     */
    private VoxelShape shape(BlockState s) { return s.m_60734_().m_5940_(s, level, low, null); }

    @Test
    void darkMetalBlocksFaceOppositeThePlacer() {
        // Yaw 180 gives SOUTH and yaw 90 gives EAST. Both cells are broken after each pass so the
        // next block type can be placed there.
        for (Block b : new Block[] {ModBlocks.DARK_METAL.get(), ModBlocks.DARK_METAL_RED.get()}) {
            place(b, floor, 180);
            assertEquals(Direction.SOUTH, at(low).m_61143_(DarkMetalBlock.FACING));
            place(b, low, 90);
            assertEquals(Direction.EAST, at(up).m_61143_(DarkMetalBlock.FACING));
            player.f_8941_.m_9280_(up);
            player.f_8941_.m_9280_(low);
        }
    }

    @Test
    void creativeTabListsEveryItem() {
        // The tab must show every registered item in registration order, because assertEquals
        // compares the lists element by element.
        var shown = ModCreativeTabs.MAIN.get().m_261235_().stream().map(ItemStack::m_41720_).collect(Collectors.toList());
        var all = ModItems.ITEMS.getEntries().stream().map(r -> (Item) r.get()).collect(Collectors.toList());
        assertEquals(all, shown);
        assertTrue(shown.contains(ModBlocks.HERMETIC_DOOR.get().m_5456_()));
    }
}

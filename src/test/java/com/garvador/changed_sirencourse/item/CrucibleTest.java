/*
 * Drives a Sirens crucible through the shared Host. setUp places the block at POS with one use
 * call and opens its menu with a second. Tests then fill slots through menu clicks or direct slot
 * writes, advance the world with ticks, and read back block-entity state and the fill rectangles
 * the screen draws. The assertions show this layout: slots 0 to 2 take the recipe, an item in slot
 * 3 stops cooking, slot 4 takes fuel, slot 5 holds the result and slots 6 to 32 are storage. The
 * block entity and menu can only be fetched after both use calls have run.
 */
package com.garvador.changed_sirencourse.item;

import static org.junit.jupiter.api.Assertions.*;

import com.garvador.changed_sirencourse.client.audio.ModSounds;
import com.garvador.changed_sirencourse.client.hud.SirensCrucibleScreen;
import com.garvador.changed_sirencourse.item.block.ModBlocks;
import com.garvador.changed_sirencourse.item.entity.SirensCrucibleBlockEntity;
import com.garvador.changed_sirencourse.item.entity.SirensCrucibleMenu;
import host.Host;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CrucibleTest {
    /**
     * use() aims at this position, and the block entity is read back from it.
     */
    static final BlockPos POS = new BlockPos(1, 0, 0);
    Host host;
    SirensCrucibleBlockEntity be;
    SirensCrucibleMenu menu;
    Item ingot, mixture;

    @BeforeEach
    void setUp() {
        host = Host.get();
        host.newWorld();
        ingot = ModItems.TUALIZIUM_INGOT.get();
        mixture = ModItems.SIREN_MIXTURE.get();
        var p = host.player();
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(ModBlocks.SIRENS_CRUCIBLE.get().m_5456_()));
        // The first use spends the single held crucible item to place the block; the second use
        // then opens it. That is why the open menu is read from the player only afterwards.
        use();
        use();
        be = (SirensCrucibleBlockEntity) host.level().m_7702_(POS);
        // The cast fails if the second use did not open the crucible menu.
        menu = (SirensCrucibleMenu) p.f_36096_;
    }

    void use() {
        host.player().f_8941_.m_7179_(host.player(), host.level(), host.player().m_21120_(InteractionHand.MAIN_HAND),
                InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.f_82478_, Direction.UP, POS, false));
    }

    /**
     * Simulates a drag and drop: the stack becomes the menu's carried stack, and a plain,
     * non-shift click on the slot drops it there.
     */
    void put(int slot, Item item, int n) {
        menu.carried = new ItemStack(item, n);
        menu.clicked(slot, false, host.player());
    }

    /**
     * Puts n of each input into slots 0 to 2: ingots in the first two and Items.f_42446_ in the
     * third. The first test shows that one cook takes one item from each of the three.
     */
    void recipe(int n) {
        put(0, ingot, n);
        put(1, ingot, n);
        put(2, Items.f_42446_, n);
    }

    void ticks(int n) {
        for (int i = 0; i < n; i++) host.tick();
    }

    /**
     * Renders the open screen into a 480x270 GuiGraphics and keeps only the fill calls, in draw
     * order; these are the bars compared below.
     */
    List<String> fills() {
        GuiGraphics g = new GuiGraphics(480, 270);
        Minecraft.m_91087_().f_91080_.m_88315_(g, 0, 0, 0);
        return g.drawn.stream().filter(s -> s.startsWith("fill")).toList();
    }

    @Test
    void placedCrucibleOpensFuelsCooksAndShowsBars() {
        assertInstanceOf(SirensCrucibleScreen.class, Minecraft.m_91087_().f_91080_);
        put(4, Items.f_42448_, 1);
        recipe(2);
        // One tick is enough to start cooking. The fuel in slot 4 is turned into Items.f_42446_, 4
        // uses are left, a 120-tick cook begins and the cook sound plays once.
        ticks(1);
        assertTrue(be.m_8020_(4).m_150930_(Items.f_42446_));
        assertEquals(4, be.getLavaUsesRemaining());
        assertEquals(120, be.getCookingTicks());
        assertEquals(1, host.level().playedSounds.stream().filter(s -> s == ModSounds.CRUCIBLE_COOK.get()).count());
        // Only the fuel bar is drawn before any progress. Its width is 233 - 217 = 16 for 4 uses;
        // the end of the test shows 229 - 217 = 12 for 3 uses, so each use is 4 pixels.
        assertEquals(List.of("fill 217 58 233 62 ffff8a24"), fills());
        ticks(60);
        // 60 of 120 left: round(33 * 0.5) = 17
        assertEquals(List.of("fill 204 44 221 48 ff52c7e8", "fill 217 58 233 62 ffff8a24"), fills());
        ticks(60);
        // After 120 ticks in all, one mixture sits in slot 5, each input slot has dropped from 2
        // to 1, and one fuel use has been spent.
        assertEquals("1 changed_siren_course:siren_mixture", be.m_8020_(5).toString());
        for (int i = 0; i < 3; i++) assertEquals(1, be.m_8020_(i).m_41613_());
        assertEquals(3, be.getLavaUsesRemaining());
        assertEquals(List.of("fill 217 58 229 62 ffff8a24"), fills());
    }

    @Test
    void nothingStartsWithoutFuelOnWrongLayoutOrBlockedResult() {
        // A full recipe with no fuel never starts.
        recipe(1);
        ticks(3);
        assertFalse(be.isCooking());
        put(4, Items.f_42448_, 1);
        // An item in slot 3 breaks the layout: the fuel is taken in (4 uses) but no cook starts.
        put(3, ingot, 1);
        ticks(3);
        assertEquals(4, be.getLavaUsesRemaining());
        assertFalse(be.isCooking());
        be.m_8016_(3);
        // An ingot in slot 2 instead of Items.f_42446_ is not a valid recipe.
        be.m_6836_(2, new ItemStack(ingot));
        ticks(3);
        assertFalse(be.isCooking());
        be.m_6836_(2, new ItemStack(Items.f_42446_));
        // The result slot blocks cooking when it holds a different item, and also when it holds a
        // full stack of 64 mixtures. With 63 there is room for one more, so cooking starts.
        be.m_6836_(5, new ItemStack(ingot));
        ticks(3);
        assertFalse(be.isCooking());
        be.m_6836_(5, new ItemStack(mixture, 64));
        ticks(3);
        assertFalse(be.isCooking());
        be.m_6836_(5, new ItemStack(mixture, 63));
        ticks(1);
        assertTrue(be.isCooking());
    }

    @Test
    void shiftClickMovesCrucibleToInventoryAndInventoryToStorageOnly() {
        be.m_6836_(5, new ItemStack(mixture, 3));
        // Shift-clicking the result slot sends its stack to player inventory slot 8.
        menu.clicked(5, true, host.player());
        assertTrue(be.m_8020_(5).m_41619_());
        assertEquals("3 changed_siren_course:siren_mixture", host.player().m_150109_().m_8020_(8).toString());
        host.player().m_150109_().m_6836_(9, new ItemStack(Items.f_42448_));
        // Menu slot 33 shows inventory slot 9 here. Shift-clicking it puts the fuel item into
        // storage slot 6, not into fuel slot 4.
        menu.clicked(33, true, host.player());
        assertTrue(be.m_8020_(4).m_41619_());
        assertTrue(be.m_8020_(6).m_150930_(Items.f_42448_));
        assertTrue(host.player().m_150109_().m_8020_(9).m_41619_());
    }

    @Test
    void breakingDropsAllSlotsAndSaveLoadKeepsState() {
        // Storage slots 6 to 32 get 1 or 2 ingots in turn, so the save round trip below checks
        // counts as well as items.
        for (int i = 6; i < 33; i++) be.m_6836_(i, new ItemStack(ingot, 1 + i % 2));
        be.m_6836_(5, new ItemStack(mixture));
        put(4, Items.f_42448_, 1);
        recipe(1);
        // The cook starts on the first tick and counts down on the other 10, so 120 - 10 = 110
        // remains.
        ticks(11);
        var loaded = new SirensCrucibleBlockEntity(POS, be.m_58900_());
        // A fresh block entity loaded from saveWithoutMetadata must match the cook ticks, the fuel
        // uses and all 33 slots.
        loaded.m_142466_(be.saveWithoutMetadata());
        assertEquals(110, loaded.getCookingTicks());
        assertEquals(4, loaded.getLavaUsesRemaining());
        for (int i = 0; i < 33; i++) assertEquals(be.m_8020_(i).toString(), loaded.m_8020_(i).toString());
        // With slot 3 filled too, all 33 slots hold items: inputs, Items.f_42446_ in slot 4,
        // mixture, storage. Breaking the block must therefore drop 33 item entities and remove the
        // block entity.
        be.m_6836_(3, new ItemStack(ingot));
        host.player().f_8941_.m_9280_(POS);
        var drops = host.level().entities.stream().filter(e -> e instanceof ItemEntity).toList();
        assertEquals(33, drops.size());
        assertNull(host.level().m_7702_(POS));
    }
}

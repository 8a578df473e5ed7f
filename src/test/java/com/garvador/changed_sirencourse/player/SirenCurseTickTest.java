/*
 * Runs the per-tick siren curse logic. It covers wetness from water, filled cauldrons or dripping
 * stalactites; the change into a siren or mermaid shark form according to the chosen gender;
 * drying back over time; and the return key. set places blocks relative to the player's feet, and
 * tickUntil counts ticks until a condition holds, so the expected counts are exact. Drying runs on
 * a 0 to 100 scale: water contact sets 100 and each dry tick removes 100/3600, so drying out fully
 * takes 3600 ticks.
 */
package com.garvador.changed_sirencourse.player;

import static com.garvador.changed_sirencourse.player.SirenCurseTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.garvador.changed_sirencourse.client.input.ModKeyBindings;
import host.Host;
import java.util.List;
import net.ltxprogrammer.changed.entity.TransfurContext;
import net.ltxprogrammer.changed.entity.TransfurCause;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SirenCurseTickTest {
    private final Host host = Host.get();
    private BlockPos feet;

    @BeforeEach
    void setUp() {
        host.newWorld();
        ProcessTransfur.removePlayerTransfurVariant(host.player());
        feet = host.player().m_20183_();
    }

    private void set(int dy, BlockState s) {
        host.level().m_7731_(feet.m_6630_(dy), s, 3);
    }

    /**
     * Returns the variant's parent, or null in human form, so the asserts can compare against the
     * registered form objects.
     */
    private Object variant() {
        var v = ProcessTransfur.getPlayerTransfurVariant(host.player());
        return v == null ? null : v.getParent();
    }

    /**
     * Returns the number of ticks run: 0 if the condition already holds, or max if it never does.
     * Callers assert this count to pin the exact timing.
     */
    private int tickUntil(java.util.function.BooleanSupplier done, int max) {
        int n = 0;
        while (!done.getAsBoolean() && n < max) { host.tick(); n++; }
        return n;
    }

    /**
     * Presses the return key binding and ticks once so the press is handled. Only messages shown
     * during that tick are returned.
     */
    private List<String> pressJ() {
        host.player().shown.clear();
        ModKeyBindings.RETURN_MERMAID.press();
        host.tick();
        return host.player().shown;
    }

    /**
     * One tick in water changes a siren-gendered player; the water is then removed so drying
     * starts on the next tick.
     */
    private void becomeSiren() throws Exception {
        giveWithGender(host, "Siren shark");
        set(0, Blocks.WATER.m_49966_());
        host.tick();
        set(0, Blocks.f_50016_.m_49966_());
    }

    @Test
    void waterTransformsThenDriesOverThreeMinutes() throws Exception {
        becomeSiren();
        assertSame(ChangedTransfurVariants.LATEX_SIREN.get(), variant());
        SirenCurseData d = cap(host.player()), c = cap(host.clientPlayer());
        assertTrue(d.isCurrentlyWet() && c.isCurrentlyWet());
        assertEquals(100f, c.getDrying());
        host.tick();
        assertFalse(d.isCurrentlyWet() || c.isCurrentlyWet());
        // First dry tick: 100 - 100/3600 is about 99.972.
        assertEquals(100f - 100f / 3600f, c.getDrying());
        assertFalse(c.canReturnHuman());
        // 3600 ticks of drying in all, one already done
        assertEquals(3599, tickUntil(d::canReturnHuman, 4000));
        assertEquals(0f, c.getDrying());
        assertTrue(c.canReturnHuman() && saved(host.player()).m_128471_("ReturnReady"));
    }

    @Test
    void filledCauldronWetsInsideOrBelowAndMaleBecomesMermaidShark() throws Exception {
        giveWithGender(host, "Mermaid shark");
        set(-1, Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 2));
        host.tick();
        assertSame(ChangedTransfurVariants.LATEX_MERMAID_SHARK.get(), variant());
        assertTrue(cap(host.player()).isCurrentlyWet());
        set(-1, Blocks.STONE.m_49966_());
        // The form is removed between the two checks, so the second change shows that a level-1
        // cauldron at the feet also wets.
        ProcessTransfur.removePlayerTransfurVariant(host.player());
        set(0, Blocks.f_152476_.m_49966_().m_61124_(LayeredCauldronBlock.f_153514_, 1));
        host.tick();
        assertSame(ChangedTransfurVariants.LATEX_MERMAID_SHARK.get(), variant());
    }

    @Test
    void waterWithoutGenderWetsButDoesNotTransform() throws Exception {
        host.runCommand("siren give");
        set(0, Blocks.WATER.m_49966_());
        host.tick();
        // Without a chosen gender, water still sets drying to 100, but no form is applied.
        assertNull(variant());
        assertTrue(cap(host.player()).isCurrentlyWet());
        assertEquals(100f, cap(host.player()).getDrying());
    }

    @Test
    void drippingAddsOneEveryTwentyTicksAndTransformsAtHundred() throws Exception {
        giveWithGender(host, "Siren shark");
        set(2, Blocks.STONE.m_49966_());
        set(3, Blocks.WATER.m_49966_());
        for (int i = 0; i < 19; i++) host.tick();
        assertEquals(0f, cap(host.clientPlayer()).getDrying());
        host.tick();
        assertEquals(1f, cap(host.clientPlayer()).getDrying());
        // Dripping raises drying but does not count as being wet.
        assertFalse(cap(host.player()).isCurrentlyWet());
        assertNull(variant());
        // 100 drips of 1 at one per 20 ticks; 20 already done
        assertEquals(1980, tickUntil(() -> variant() != null, 2500));
        assertEquals(100f, cap(host.player()).getDrying());
        assertSame(ChangedTransfurVariants.LATEX_SIREN.get(), variant());
    }

    @Test
    void onlyDownwardDripstoneUnderWaterDrips() throws Exception {
        giveWithGender(host, "Siren shark");
        // water over the stone the dripstone hangs from
        set(4, Blocks.WATER.m_49966_());
        set(3, Blocks.STONE.m_49966_());
        set(2, Blocks.f_152588_.m_49966_().m_61124_(PointedDripstoneBlock.f_154009_, Direction.UP));
        // Dripstone pointing UP gives nothing over 20 ticks. Pointing DOWN, it adds 1.
        for (int i = 0; i < 20; i++) host.tick();
        assertEquals(0f, cap(host.player()).getDrying());
        set(2, Blocks.f_152588_.m_49966_().m_61124_(PointedDripstoneBlock.f_154009_, Direction.DOWN));
        for (int i = 0; i < 20; i++) host.tick();
        assertEquals(1f, cap(host.player()).getDrying());
        // a stalactite two blocks long
        set(5, Blocks.WATER.m_49966_());
        set(4, Blocks.STONE.m_49966_());
        set(3, Blocks.f_152588_.m_49966_().m_61124_(PointedDripstoneBlock.f_154009_, Direction.DOWN));
        // With the water now above the upper piece, the two-block stalactite still drips: drying
        // reaches 2 after the next 20 ticks.
        for (int i = 0; i < 20; i++) host.tick();
        assertEquals(2f, cap(host.player()).getDrying());
        set(1, Blocks.STONE.m_49966_());
        for (int i = 0; i < 20; i++) host.tick();
        assertEquals(2f - 20 * (100f / 3600f), cap(host.player()).getDrying(), 1e-4);
    }

    @Test
    void anotherFormMakesTheCurseInactive() throws Exception {
        giveWithGender(host, "Siren shark");
        host.tick();
        assertTrue(cap(host.clientPlayer()).isActive());
        TransfurVariant<?> wolf = new TransfurVariant<>(new ResourceLocation("changed", "latex_wolf"));
        // Another form set directly makes the curse inactive on both sides. Water then no longer
        // wets the player and drying stays 0.
        ProcessTransfur.setPlayerTransfurVariant(host.player(), wolf, TransfurContext.hazard(TransfurCause.DEFAULT), 1f);
        set(0, Blocks.WATER.m_49966_());
        host.tick();
        assertSame(wolf, variant());
        SirenCurseData c = cap(host.clientPlayer());
        assertFalse(c.isActive() || c.isCurrentlyWet() || cap(host.player()).isActive());
        assertEquals(0f, c.getDrying());
        // The return key refuses while the player is in a form the curse did not give.
        assertEquals(List.of("[action bar] You cannot return from this form."), pressJ());
    }

    @Test
    void keyJReturnsOnlyWhenDry() throws Exception {
        becomeSiren();
        // drying 100 - 100/3600 after this tick: ceil(99.972 * 1.8) = 180
        assertEquals(List.of("[action bar] You are still wet: 180 seconds until you can return."), pressJ());
        assertSame(ChangedTransfurVariants.LATEX_SIREN.get(), variant());
        // After a full dry, the key returns the player to human form with no message.
        tickUntil(cap(host.player())::canReturnHuman, 4000);
        assertEquals(List.of(), pressJ());
        assertNull(variant());
        // One tick later, ReturnReady is cleared on both sides and in the saved tag, so pressing
        // again does nothing.
        host.tick();
        assertFalse(cap(host.player()).canReturnHuman() || cap(host.clientPlayer()).canReturnHuman());
        assertFalse(saved(host.player()).m_128471_("ReturnReady"));
        assertEquals(List.of(), pressJ());
    }
}

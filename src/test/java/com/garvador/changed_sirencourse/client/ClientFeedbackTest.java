/*
 * Drives the client thirst HUD, sound banks and music through the Host harness, reading GUI draw
 * calls from a rendered frame and live sounds from the sound manager. setUp resets the form, world
 * and session and runs the siren give command. Each test then sets thirst, blocks or position and
 * ticks before asserting. A full-screen fill appears as 0 0 480 270.
 */
package com.garvador.changed_sirencourse.client;

import static org.junit.jupiter.api.Assertions.*;

import com.garvador.changed_sirencourse.item.block.ModBlocks;
import com.garvador.changed_sirencourse.player.ThirstManager;
import host.Host;
import java.util.Collections;
import java.util.List;
import net.ltxprogrammer.changed.entity.variant.TransfurVariant;
import net.ltxprogrammer.changed.init.ChangedTransfurVariants;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientFeedbackTest {
    /**
     * Prefix of the thirst bar blit. The first number after it follows thirst: 32 of 64 at thirst
     * 50, and 4 of 64 at thirst 7.
     */
    static final String BAR = "blit changed_siren_course:textures/gui/water_thirst_fill.png 406 245 0 0 ";
    static final String DROP = "blit changed_siren_course:textures/gui/water_drop1.png 456 ";
    Host host;
    SoundManager sounds = Minecraft.m_91087_().m_91106_();

    @BeforeEach
    void setUp() throws Exception {
        host = Host.get();
        ProcessTransfur.removePlayerTransfurVariant(host.player());
        host.newWorld();
        host.logout();
        host.frame(0);
        host.runCommand("siren give");
        host.tick();
    }

    List<String> drawn() { return host.frame(0).gui().drawn; }

    boolean playing(String path) {
        return sounds.playing.stream().anyMatch(s -> s.getLocation().equals(new ResourceLocation("changed_siren_course", path)));
    }

    void thirst(float value) {
        // The -1000 step clears any earlier thirst so that value becomes the level itself; the bar
        // widths asserted below depend on this.
        ThirstManager.addThirst(host.player(), -1000);
        ThirstManager.addThirst(host.player(), value);
        host.tick();
    }

    void place(Block b, int n, int y) {
        // Blocks go in a row starting at x = -8, z = 3. Each call starts again at -8, so place(b,
        // 4, y) after place(b, 3, y) leaves four blocks, not seven.
        for (int i = 0; i < n; i++) host.level().m_7731_(new BlockPos(i - 8, y, 3), b.m_49966_(), 3);
    }

    @Test
    void hudDrawsBarDropOverlayShakeAndSounds() {
        thirst(50);
        List<String> d = drawn();
        // drawn once a frame, though the overlay event comes once for each HUD layer
        assertEquals(1, Collections.frequency(d, BAR + "32 10 64 10"), d.toString());
        assertEquals(1, Collections.frequency(d, DROP + "224 16 16 0 51 64 64 64 704"), d.toString());
        assertTrue(d.contains("text 0% 464 214 ffffff"), d.toString());
        // At thirst 50 there is no full-screen fill and no bank sound; both appear at thirst 7.
        assertFalse(d.stream().anyMatch(s -> s.startsWith("fill 0 0 480 270")));
        assertFalse(playing("effect_bank1"));

        thirst(7);
        d = drawn();
        assertTrue(d.contains(BAR + "4 10 64 10"), d.toString());
        // Exactly one full-screen fill must appear, coloured by two hex digits followed by 000000,
        // and the camera must be offset on all three axes.
        assertEquals(1, d.stream().filter(s -> s.matches("fill 0 0 480 270 [0-9a-f]{2}000000")).count(), d.toString());
        var cam = host.frame(0).camera();
        assertNotEquals(0f, cam.getPitch());
        assertNotEquals(0f, cam.getYaw());
        assertNotEquals(0f, cam.getRoll());
        assertTrue(playing("effect_bank1"));
    }

    @Test
    void soundBanksSwitchByBandAndStopAboveEight() {
        // The bands seen here are: 7 plays bank 1, 4 plays bank 2, 2 plays bank 3, and 9 plays
        // none. Each switch stops the previous bank.
        thirst(7);
        assertTrue(playing("effect_bank1"));
        thirst(4);
        assertTrue(playing("effect_bank2"));
        assertFalse(playing("effect_bank1"));
        thirst(2);
        assertTrue(playing("effect_bank3"));
        assertFalse(playing("effect_bank2"));
        thirst(9);
        assertFalse(playing("effect_bank3"));
    }

    @Test
    void wetDropFrameStaysInsideTexture() {
        host.level().m_7731_(host.player().m_20183_(), Blocks.WATER.m_49966_(), 3);
        host.tick();
        List<String> d = drawn();
        assertTrue(d.contains("text 100% 464 214 ffffff"), d.toString());
        // Token 5 of the drop blit is 16 when dry and must be 13 here. Token 7 plus token 9 must
        // stay within token 11, as the dry values do (51 + 64 = 115 against 704).
        String[] blit = d.stream().filter(s -> s.startsWith(DROP)).findFirst().orElseThrow().split(" ");
        assertEquals("13", blit[5]);
        assertTrue(Integer.parseInt(blit[7]) + Integer.parseInt(blit[9]) <= Integer.parseInt(blit[11]), String.join(" ", blit));
    }

    @Test
    void barHiddenInAnotherFormOnly() {
        ProcessTransfur.setPlayerTransfurVariant(host.player(), ChangedTransfurVariants.LATEX_SIREN.get(), null, 1);
        // A siren form keeps the bar, another Changed form hides it at once, and one tick later
        // nothing is drawn at all.
        assertTrue(drawn().stream().anyMatch(s -> s.startsWith(BAR)));
        ProcessTransfur.setPlayerTransfurVariant(host.player(), new TransfurVariant<>(new ResourceLocation("changed", "dark_latex_wolf")), null, 1);
        assertFalse(drawn().stream().anyMatch(s -> s.startsWith(BAR)));
        host.tick();
        assertTrue(drawn().isEmpty());
    }

    @Test
    void facilityMusicPlaysStopsVanillaCoolsDownAndStopsOnLogout() {
        host.clientPlayer().m_6034_(0, 21, 0);
        // Seven wall_white blocks at y 20, with the player at y 21, do not start the track; adding
        // one wall_blue_tiled block at y 10 and ten ticks does.
        place(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("changed", "wall_white")), 7, 20);
        host.tick();
        assertFalse(playing("facility"));
        place(ForgeRegistries.BLOCKS.getValue(new ResourceLocation("changed", "wall_blue_tiled")), 1, 10);
        for (int i = 0; i < 10; i++) host.tick();
        assertTrue(playing("facility"));
        // While the facility track plays, the next tick must add a stop call on the object
        // m_91397_ returns.
        int stops = Minecraft.m_91087_().m_91397_().stopCalls;
        host.tick();
        assertTrue(Minecraft.m_91087_().m_91397_().stopCalls > stops);

        SoundInstance track = sounds.playing.stream().filter(s -> s.getLocation().m_135815_().equals("facility")).findFirst().orElseThrow();
        sounds.finish(track);
        int ticks = 0;
        // After the track finishes, it must restart no sooner than 600 ticks and no later than
        // 2401; the loop gives up at 2500.
        while (!playing("facility") && ticks < 2500) { host.tick(); ticks++; }
        assertTrue(ticks >= 600 && ticks <= 2401, "restarted after " + ticks);
        host.logout();
        assertFalse(playing("facility"));
    }

    @Test
    void submarineAndDeepSeaMusic() {
        // Twelve DARK_METAL blocks at y 60 with three DARK_METAL_RED at y 61 stay silent; four red
        // blocks and ten ticks start last_human.
        place(ModBlocks.DARK_METAL.get(), 12, 60);
        place(ModBlocks.DARK_METAL_RED.get(), 3, 61);
        host.clientPlayer().m_6034_(0, 60, 0);
        host.tick();
        assertFalse(playing("last_human"));
        place(ModBlocks.DARK_METAL_RED.get(), 4, 61);
        for (int i = 0; i < 10; i++) host.tick();
        assertTrue(playing("last_human"));
        host.logout();

        // With water at y 40 and 41, sea_echo stays off while the player is at y 41 and starts
        // once the player is at y 40.
        host.clientPlayer().m_6034_(0, 41, 0);
        host.level().m_7731_(new BlockPos(0, 41, 0), Blocks.WATER.m_49966_(), 3);
        host.level().m_7731_(new BlockPos(0, 40, 0), Blocks.WATER.m_49966_(), 3);
        host.tick();
        assertFalse(playing("sea_echo"));
        host.clientPlayer().m_6034_(0, 40, 0);
        host.tick();
        assertTrue(playing("sea_echo"));
    }
}

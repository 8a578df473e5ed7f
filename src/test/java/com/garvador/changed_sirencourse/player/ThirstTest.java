/*
 * Tests the siren curse's thirst: its per-tick drain and the lava, biome and dimension multipliers
 * on it, refill in water or creative mode, exhaustion effects and damage at low thirst, clamping
 * with saving and client sync, and the value after death. Every test reuses the one booted Host,
 * starts a fresh world, gives the curse with the siren give command and ticks once, so thirst
 * starts one drain step below 100. Values are read through the SIREN_CURSE capability of the
 * server or the client player.
 */
package com.garvador.changed_sirencourse.player;

import static org.junit.jupiter.api.Assertions.*;

import host.Host;
import net.ltxprogrammer.changed.process.ProcessTransfur;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ThirstTest {
    /**
     * Base drain per tick that the tests expect; at this rate one point of thirst takes 720 ticks,
     * and drain() at the base rate gives 10/720, about 0.0139.
     */
    static final float BASE = 1 / 720f;
    Host host;
    ServerPlayer p;

    @BeforeEach
    void setUp() throws Exception {
        host = Host.get();
        ProcessTransfur.removePlayerTransfurVariant(host.player());
        host.newWorld();
        p = host.player();
        host.runCommand("siren give");
        host.tick();
    }

    static ThirstData thirst(Player pl) {
        return pl.getCapability(SirenCurseCapability.SIREN_CURSE).orElseThrow(IllegalStateException::new).getThirstData();
    }

    // thirst lost over 10 ticks
    float drain() {
        float before = thirst(p).getThirst();
        for (int i = 0; i < 10; i++) host.tick();
        // Positive means thirst went down; a refill makes the result negative, as in the water
        // test.
        return before - thirst(p).getThirst();
    }

    @Test
    void drainsThroughPlayerTickAndSyncsClient() {
        // setUp's single tick already took one BASE step; the client copy must then equal the
        // server value exactly, with no delta.
        assertEquals(100 - BASE, thirst(p).getThirst(), 1e-5);
        host.tick();
        assertEquals(100 - 2 * BASE, thirst(p).getThirst(), 1e-5);
        assertEquals(thirst(p).getThirst(), thirst(host.clientPlayer()).getThirst());
    }

    @Test
    void drainMultipliersStack() {
        ThirstManager.addThirst(p, -80);
        assertEquals(10 * BASE, drain(), 1e-4);
        // This lava block leaves the rate unchanged, while the one placed at (4, 2, -4) raises it
        // by a factor of 1.06.
        host.level().m_7731_(new BlockPos(5, 0, 0), Blocks.LAVA.m_49966_(), 3);
        assertEquals(10 * BASE, drain(), 1e-4);
        host.level().m_7731_(new BlockPos(4, 2, -4), Blocks.LAVA.m_49966_(), 3);
        assertEquals(10 * BASE * 1.06f, drain(), 1e-4);
        // The factors multiply: the new biome adds 1.5 on top of the lava's 1.06, so 10 ticks lose
        // 10/720 * 1.59, about 0.0221.
        host.level().setBiomes(pos -> Holder.direct(new Biome(1.0f)));
        assertEquals(10 * BASE * 1.5f * 1.06f, drain(), 1e-4);
        ServerLevel nether = new ServerLevel(host.server(), Level.f_46429_, 0);
        // In the level built with Level.f_46429_ the expected total is 3 times the base, with no
        // lava or biome factor carried over.
        p.setLevel(nether);
        assertEquals(10 * BASE * 3, drain(), 1e-4);
    }

    @Test
    void waterAndCreativeRefill() {
        ThirstManager.addThirst(p, -80);
        host.level().m_7731_(p.m_20183_(), Blocks.WATER.m_49966_(), 3);
        // Standing in water reverses the drain: -10/48 over 10 ticks is a gain of 1/48 per tick.
        assertEquals(-10 / 48f, drain(), 1e-4);
        host.level().m_7731_(p.m_20183_(), Blocks.f_50016_.m_49966_(), 3);
        p.f_8941_.setCreative(true);
        float before = thirst(p).getThirst();
        host.tick();
        // Creative mode adds one point per tick; the 90 further ticks would pass 100, so the value
        // must clamp there on both sides.
        assertEquals(before + 1, thirst(p).getThirst(), 1e-4);
        for (int i = 0; i < 90; i++) host.tick();
        assertEquals(100f, thirst(p).getThirst());
        assertEquals(100f, thirst(host.clientPlayer()).getThirst());
    }

    @Test
    void exhaustionDebuffsByBandDamageAndClear() {
        ThirstManager.addThirst(p, -1000);
        // Clamps to 0, then sets 7; the expected amplifiers are 1 and 0 at thirst 7, 2 and 1 at 4,
        // and 3 for the first effect at 2.
        ThirstManager.addThirst(p, 7);
        host.tick();
        assertEquals(1, p.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(0, p.m_21124_(MobEffects.f_19604_).m_19564_());
        ThirstManager.addThirst(p, -3);
        host.tick();
        assertEquals(2, p.m_21124_(MobEffects.f_19597_).m_19564_());
        assertEquals(1, p.m_21124_(MobEffects.f_19604_).m_19564_());
        ThirstManager.addThirst(p, -2);
        host.tick();
        assertEquals(3, p.m_21124_(MobEffects.f_19597_).m_19564_());
        float health = p.m_21223_();
        for (int i = 0; i < 40; i++) host.tick();
        // At thirst 2, 40 ticks cost exactly one health point.
        assertEquals(health - 1, p.m_21223_());
        p.m_21153_(1.5f);
        for (int i = 0; i < 80; i++) host.tick();
        // Starting from 1.5 health, 80 ticks end at exactly 1 rather than below it.
        assertEquals(1f, p.m_21223_());
        ThirstManager.addThirst(p, 7);
        host.tick();
        assertFalse(p.hasEffect(MobEffects.f_19597_));
        assertFalse(p.hasEffect(MobEffects.f_19604_));
        assertFalse(thirst(host.clientPlayer()).isExhausted());
        // a potion's slowness is not the thirst's to take away
        p.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 600, 0, false, true, true));
        host.tick();
        assertTrue(p.hasEffect(MobEffects.f_19597_));
    }

    @Test
    void addThirstClampsSavesAndSyncs() {
        ThirstManager.addThirst(p, -1000);
        assertEquals(0f, thirst(p).getThirst());
        // The clamped value is also written under SirenCurseData, WaterThirst, Thirst in the
        // player's persistent data.
        assertEquals(0f, p.getPersistentData().m_128469_("SirenCurseData").m_128469_("WaterThirst").m_128457_("Thirst"));
        assertTrue(thirst(host.clientPlayer()).isExhausted());
        ThirstManager.addThirst(p, 1000);
        assertEquals(100f, thirst(p).getThirst());
        assertEquals(100f, thirst(host.clientPlayer()).getThirst());
        assertFalse(thirst(host.clientPlayer()).isExhausted());
    }

    @Test
    void deathAtLowThirstRestoresFifteen() {
        ThirstManager.addThirst(p, -1000);
        ThirstManager.addThirst(p, 9);
        p.m_6469_(p.m_269291_().m_269264_(), 100);
        assertEquals(9f, thirst(p).getThirst());
        p.m_21153_(20);
        ThirstManager.addThirst(p, -1);
        p.m_6469_(p.m_269291_().m_269264_(), 100);
        // A death at thirst 9 left it alone, but at 8 it becomes 15, and the client copy follows.
        assertEquals(15f, thirst(p).getThirst());
        assertEquals(15f, thirst(host.clientPlayer()).getThirst());
        host.respawn();
        // The player made by respawn carries the 15 over.
        assertEquals(15f, thirst(host.player()).getThirst());
    }
}

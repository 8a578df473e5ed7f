/*
 * Picks and plays client-side background music at the end of each client tick, with at most one
 * tracked track at a time. While a track is marked as playing, the tick only silences vanilla
 * music and waits for the track to finish. When idle, it counts down per-track cooldowns and
 * rescans nearby blocks every 10 ticks for facility or submarine surroundings. It then tries
 * tracks in fixed priority: facility, submarine, deep sea, dawn near the sea, then an occasional
 * lost-memories track. All state is static and shared by the tick and logout handlers; play always
 * stops the previous sound first, and logout restores the starting values.
 */
package com.garvador.changed_sirencourse.client.audio;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "changed_siren_course", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class SirenMusicManager {
    /**
     * NONE means no track is being tracked; any other value makes the tick handler wait for that
     * track to finish before choosing again.
     */
    private enum MusicType {
        NONE,
        FACILITY,
        SUBMARINE,
        DEEP_SEA,
        DAWN,
        LOST_MEMORIES
    }

    /**
     * Looked up once from the block registry by initFacilityBlocks; the scans bail out when a
     * lookup came back null.
     */
    private static Block wallBlueTiled;
    private static Block wallLightred;
    private static Block wallWhite;
    private static Block darkMetal;
    private static Block darkMetalRed;
    private static boolean blocksInitialized = false;

    private static final Random RANDOM = new Random();
    /**
     * currentSound and currentType change together in play, stopMusic and updateCurrentMusicState,
     * so a non-NONE type always has a sound to check.
     */
    private static SoundInstance currentSound;
    private static MusicType currentType = MusicType.NONE;

    /**
     * Cooldowns are tick counts that only decrease on ticks with no track playing. Lost memories
     * starts at 20*60*8 = 9600 ticks, so it cannot trigger during the first 9600 idle ticks.
     */
    private static int facilityCooldown = 0;
    private static int submarineCooldown = 0;
    private static int lostMemoriesCooldown = 20 * 60 * 8;
    /**
     * Day index of the last dawn track; -1 matches no day, so the first dawn window can trigger
     * it.
     */
    private static long lastDawnDay = -1;
    private static int structureCheckTimer = 0;

    private static int deepSeaCooldown = 0;
    /**
     * Cached scan results, refreshed only on idle ticks when structureCheckTimer runs out. While a
     * track plays they keep their last value.
     */
    private static boolean insideFacility = false;
    private static boolean insideSubmarine = false;

    private SirenMusicManager() {}

    /**
     * Later calls return at once and keep whatever the first lookup produced, so the scans reuse
     * the same Block references.
     */
    private static void initFacilityBlocks() {
        if (blocksInitialized) return;

        wallBlueTiled = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("changed", "wall_blue_tiled"));
        wallLightred = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("changed", "wall_lightred"));
        wallWhite = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("changed", "wall_white"));
        darkMetal = ForgeRegistries.BLOCKS.getValue(ResourceLocation.fromNamespaceAndPath("changed_siren_course", "dark_metal"));
        darkMetalRed = ForgeRegistries.BLOCKS.getValue(ResourceLocation.fromNamespaceAndPath("changed_siren_course", "dark_metal_red"));

        blocksInitialized = true;
    }

    private static boolean isInsideChangedFacility(Minecraft mc) {
        if (mc.f_91074_ == null || mc.f_91073_ == null) return false;
        // Skips the costly scan when the player's m_20186_() value is above 21.
        if (mc.f_91074_.m_20186_() > 21) return false;

        initFacilityBlocks();

        if (wallBlueTiled == null || wallLightred == null || wallWhite == null) return false;

        // The box is 41 by 31 by 41, about 52,000 positions, but the loop stops at the eighth
        // matching wall block.
        int radius = 20;
        int yRange = 15;
        int count = 0;
        BlockPos playerPos = mc.f_91074_.m_20183_();

        // Enough facility wall blocks nearby counts as being inside the facility
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -yRange; dy <= yRange; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = playerPos.m_7918_(dx, dy, dz);
                    BlockState state = mc.f_91073_.m_8055_(pos);
                    Block block = state.m_60734_();

                    if (block == wallBlueTiled || block == wallLightred || block == wallWhite) {
                        count++;
                        if (count >= 8) return true;
                    }
                }
            }
        }

        return false;
    }

    private static boolean isInsideSubmarine(Minecraft mc) {
        if (mc.f_91074_ == null || mc.f_91073_ == null) return false;

        initFacilityBlocks();
        if (darkMetal == null || darkMetalRed == null) return false;

        // The box is 49 by 17 by 49, about 40,800 positions. The check runs after every block, so
        // it returns as soon as both 12 dark metal and 4 red dark metal have been seen, in any
        // order.
        int radius = 24;
        int yRange = 8;
        int metalCount = 0;
        int redMetalCount = 0;
        BlockPos playerPos = mc.f_91074_.m_20183_();

        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -yRange; dy <= yRange; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    Block block = mc.f_91073_.m_8055_(playerPos.m_7918_(dx, dy, dz)).m_60734_();

                    if (block == darkMetal) {
                        metalCount++;
                    } else if (block == darkMetalRed) {
                        redMetalCount++;
                    }

                    if (metalCount >= 12 && redMetalCount >= 4) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    @SubscribeEvent
    public static void clientTick(TickEvent.ClientTickEvent event) {
        // Runs once per tick, on the END phase, so the START phase does not double every
        // countdown.
        if (event.phase != TickEvent.Phase.END) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null || mc.f_91073_ == null) {
            // With no player or level, any tracked track is stopped so nothing carries over.
            stopMusic();
            return;
        }

        if (currentType != MusicType.NONE) {
            // Keep vanilla music silent while custom music plays
            mc.m_91397_().m_120186_();
            updateCurrentMusicState();
            // If the track is still playing, the handler returns here, so cooldowns and scans
            // pause until it ends.
            if (currentType != MusicType.NONE) return;
        }

        if (facilityCooldown > 0) facilityCooldown--;
        if (submarineCooldown > 0) submarineCooldown--;
        if (deepSeaCooldown > 0) deepSeaCooldown--;
        if (lostMemoriesCooldown > 0) lostMemoriesCooldown--;

        // The timer starts at 0, so the first idle tick scans immediately; after that, scans run
        // every 10 idle ticks.
        structureCheckTimer--;
        if (structureCheckTimer <= 0) {
            structureCheckTimer = 10;
            insideFacility = isInsideChangedFacility(mc);
            insideSubmarine = isInsideSubmarine(mc);
        }

        // Inside a facility, no lower-priority track can start even while the facility cooldown is
        // running, because of the return.
        if (insideFacility) {
            if (facilityCooldown <= 0) playFacility();
            return;
        }

        if (insideSubmarine) {
            if (submarineCooldown <= 0) playSubmarine();
            return;
        }

        if (isDeepSea(mc)) {
            if (deepSeaCooldown <= 0) playDeepSea();
            return;
        }

        // Splits the world time into 24000-tick days. For example, 50000 gives day 2 and time
        // 2000, which is outside the 0..1800 dawn window.
        long day = mc.f_91073_.m_46468_() / 24000L;
        long timeOfDay = mc.f_91073_.m_46468_() % 24000L;

        boolean dawn = timeOfDay >= 0 && timeOfDay <= 1800;
        // The 20% roll repeats on every tick of the window until it succeeds, then lastDawnDay
        // blocks a second dawn track that day.
        if (dawn && lastDawnDay != day && isNearSea(mc) && RANDOM.nextFloat() < 0.20F) {
            lastDawnDay = day;
            playDawn();
            return;
        }

        if (lostMemoriesCooldown <= 0) {
            // A hit plays and waits 8 to 16 minutes (9600 to 19200 ticks); a miss retries after
            // 2400 ticks.
            if (RANDOM.nextFloat() < 0.20F) {
                playLostMemories();
                lostMemoriesCooldown = 20 * 60 * (8 + RANDOM.nextInt(9));
            } else {
                lostMemoriesCooldown = 20 * 120;
            }
        }
    }

    private static void playFacility() {
        play(ModSounds.FACILITY.get(), MusicType.FACILITY);
    }

    private static void playSubmarine() {
        play(ModSounds.LAST_HUMAN.get(), MusicType.SUBMARINE);
    }

    private static void playDeepSea() {
        play(ModSounds.SEA_ECHO.get(), MusicType.DEEP_SEA);
    }

    private static void playDawn() {
        play(ModSounds.NEW_DAY_IN_THE_SEA.get(), MusicType.DAWN);
    }

    private static void playLostMemories() {
        play(ModSounds.LOST_MEMORIES.get(), MusicType.LOST_MEMORIES);
    }

    /**
     * Stopping first means starting a new track never leaves the previous tracked sound running.
     */
    private static void play(SoundEvent soundEvent, MusicType type) {
        Minecraft mc = Minecraft.m_91087_();
        stopMusic();

        currentSound = SimpleSoundInstance.m_119745_(soundEvent);
        currentType = type;
        mc.m_91106_().m_120367_(currentSound);
    }

    private static void updateCurrentMusicState() {
        if (currentSound == null) return;

        Minecraft mc = Minecraft.m_91087_();
        // As long as m_120403_ holds for the current sound, the track counts as still playing and
        // nothing changes.
        if (mc.m_91106_().m_120403_(currentSound)) return;

        // The facility cooldown is 20*(30+0..90) ticks, i.e. 600 to 2400. It is only set if the
        // last scan still placed the player in the facility; otherwise the case falls through to
        // the plain reset below.
        if (currentType == MusicType.FACILITY && insideFacility) {
            currentSound = null;
            currentType = MusicType.NONE;
            facilityCooldown = 20 * (30 + RANDOM.nextInt(91));
            return;
        }

        if (currentType == MusicType.SUBMARINE && insideSubmarine) {
            currentSound = null;
            currentType = MusicType.NONE;
            submarineCooldown = 20 * (60 + RANDOM.nextInt(121));
            return;
        }

        if (currentType == MusicType.DEEP_SEA) {
            currentSound = null;
            currentType = MusicType.NONE;
            // Deep sea always gets a cooldown of 2000 to 6000 ticks, whatever the player's
            // position.
            deepSeaCooldown = 20 * (100 + RANDOM.nextInt(201));
            return;
        }

        // Dawn and lost-memories tracks end up here; they have their own limits (lastDawnDay and
        // lostMemoriesCooldown).
        currentSound = null;
        currentType = MusicType.NONE;
    }

    private static void stopMusic() {
        Minecraft mc = Minecraft.m_91087_();
        if (currentSound != null) {
            mc.m_91106_().m_120399_(currentSound);
        }
        currentSound = null;
        // The type is reset even when no sound was set, so a stray non-NONE type cannot block the
        // tick handler.
        currentType = MusicType.NONE;
    }

    private static boolean isDeepSea(Minecraft mc) {
        // Only passes when m_20072_() holds and m_20186_() is at most 40.
        if (!mc.f_91074_.m_20072_()) {
            return false;
        }
        return mc.f_91074_.m_20186_() <= 40;
    }

    private static boolean isNearSea(Minecraft mc) {
        Holder<Biome> biomeHolder = mc.f_91073_.m_204166_(mc.f_91074_.m_20183_());
        // True if the biome at the player's position carries any of three BiomeTags tags.
        return biomeHolder.m_203656_(BiomeTags.f_207603_)
                || biomeHolder.m_203656_(BiomeTags.f_207605_)
                || biomeHolder.m_203656_(BiomeTags.f_207604_);
    }

    @SubscribeEvent
    public static void clientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Resets everything except the block cache to the starting values, so the next session
        // scans on its first tick.
        stopMusic();
        insideFacility = false;
        insideSubmarine = false;
        facilityCooldown = 0;
        submarineCooldown = 0;
        lostMemoriesCooldown = 20 * 60 * 8;
        lastDawnDay = -1;
        structureCheckTimer = 0;
        deepSeaCooldown = 0;
    }
}

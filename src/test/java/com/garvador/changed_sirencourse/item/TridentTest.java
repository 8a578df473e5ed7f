/*
 * Tests the Tualizium trident item and its thrown entity, each test in a fresh Host world. It
 * covers throwing, hit damage and sounds, loyalty return and save/load, blocking while the item is
 * in use, lightning immunity, melee side effects and the thrown renderer. A static listener on the
 * Host's Forge bus stores the amount of the most recent LivingHurtEvent in hurt, which the throw
 * test compares with the trident's speed. Helpers spawn bare living entities as targets, put an
 * item in the main hand and start using it, and release the use after ten ticks to fetch the
 * thrown entity from the level.
 */
package com.garvador.changed_sirencourse.item;

import static org.junit.jupiter.api.Assertions.*;

import com.garvador.changed_sirencourse.client.audio.ModSounds;
import com.garvador.changed_sirencourse.entity.*;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import host.Host;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import org.junit.jupiter.api.*;

class TridentTest {
    /**
     * A LivingEntity subclass that overrides nothing, built under the name minecraft:zombie so
     * that mob() can spawn it as a target.
     */
    static final EntityType<LivingEntity> ZOMBIE =
            EntityType.Builder.<LivingEntity>m_20704_((t, l) -> new LivingEntity(t, l) {}, MobCategory.MONSTER).m_20712_("minecraft:zombie");
    static float hurt;
    static { Host.get().forge.addListener((LivingHurtEvent e) -> hurt = e.getAmount()); }
    Host host = Host.get();
    ServerLevel level;
    ServerPlayer player;
    DamageSources d;
    Item item = ModItems.TUALIZIUM_TRIDENT.get();
    InteractionHand main = InteractionHand.MAIN_HAND, off = InteractionHand.OFF_HAND;

    @BeforeEach
    void setUp() {
        host.newWorld();
        level = host.level();
        player = host.player();
        d = level.damageSources();
    }

    private LivingEntity mob(double x, double z) {
        LivingEntity m = ZOMBIE.m_20615_(level);
        m.m_6034_(x, 0, z);
        level.m_7967_(m);
        return m;
    }

    private void use(ItemStack stack) {
        player.m_21008_(main, stack);
        player.f_8941_.m_6261_(player, level, stack, main);
    }

    /**
     * Uses the stack, holds the use for 10 ticks, then releases it, and the release throws the
     * trident. If no thrown trident exists, orElseThrow fails with NoSuchElementException.
     */
    private TualiziumThrownTrident throwIt(ItemStack stack) {
        use(stack);
        for (int i = 0; i < 10; i++) host.tick();
        player.m_21253_();
        return level.entities.stream().filter(TualiziumThrownTrident.class::isInstance)
                .map(TualiziumThrownTrident.class::cast).findFirst().orElseThrow();
    }

    /**
     * Only sounds played at or after index from are checked, so earlier entries in the shared list
     * cannot satisfy it. Any of the four hit variants counts.
     */
    private boolean hitSound(int from) {
        var hits = List.of(ModSounds.TUALIZIUM_HIT_1.get(), ModSounds.TUALIZIUM_HIT_2.get(),
                ModSounds.TUALIZIUM_HIT_3.get(), ModSounds.TUALIZIUM_HIT_4.get());
        return level.playedSounds.subList(from, level.playedSounds.size()).stream().anyMatch(hits::contains);
    }

    @Test
    void thrownTridentHitsForSpeedTimes18BouncesAndIsPickedUp() {
        // A stone floor under z -3 to 8 gives the trident ground to land on after it bounces.
        for (int z = -3; z < 9; z++) level.m_7731_(new BlockPos(0, -1, z), Blocks.STONE.m_49966_(), 3);
        LivingEntity target = mob(0, 5);
        TualiziumThrownTrident t = throwIt(new ItemStack(item));
        assertTrue(player.m_21205_().m_41619_());
        assertTrue(level.playedSounds.contains(ModSounds.TUALIZIUM_THROW.get()));
        assertFalse(t.getTualiziumItemForRender().m_41783_().m_128471_("TualiziumBlocking"));
        int sounds = level.playedSounds.size();
        float speed = 0;
        // speed is recorded before each tick, so on the tick of the hit it holds the velocity
        // length at impact. The loop gives up after 5 ticks.
        for (int i = 0; i < 5 && !t.hasDealtDamage(); i++) {
            speed = (float) t.m_20184_().m_82553_();
            host.tick();
        }
        assertTrue(speed > 2);
        // Damage is speed times 18, rounded up. For example, a speed of 2.5 gives ceil(45.0) = 45.
        assertEquals((float) Math.ceil(speed * 18.0), hurt);
        assertEquals(0, target.m_21223_());
        assertTrue(hitSound(sounds));
        // Negative z velocity after hitting the target at z 5 means the trident bounced back.
        assertTrue(t.m_20184_().f_82481_ < 0);
        for (int i = 0; i < 40; i++) host.tick();
        // Forty ticks later, touching the trident removes it and puts the item back in inventory
        // slot 0.
        t.playerTouch(player);
        assertTrue(t.isRemoved());
        assertTrue(player.m_150109_().m_8020_(0).m_150930_(item));

        // A trident owned by the player is sent from z 6 toward them. It must not hurt its owner:
        // health stays 20 and hasDealtDamage stays false.
        TualiziumThrownTrident back = new TualiziumThrownTrident(level, player, new ItemStack(item));
        back.m_6034_(0, 1, 6);
        back.m_20256_(new Vec3(0, 0, -2.5));
        level.m_7967_(back);
        for (int i = 0; i < 5; i++) host.tick();
        assertEquals(20, player.m_21223_());
        assertFalse(back.hasDealtDamage());
    }

    @Test
    void loyalTridentReturnsWithin1_5BlocksAndSavesItsStack() {
        ItemStack stack = new ItemStack(item);
        // Level 3 of this enchantment is what getLoyalty reports for the thrown entity.
        stack.m_41663_(Enchantments.f_44955_, 3);
        mob(0, 5);
        TualiziumThrownTrident t = throwIt(stack);
        assertEquals(3, t.getLoyalty());
        for (int i = 0; i < 5 && !t.hasDealtDamage(); i++) host.tick();
        assertTrue(t.hasDealtDamage());
        // After a hit, touching a loyal trident does not pick it up; it has to fly back on its
        // own.
        t.playerTouch(player);
        assertFalse(t.isRemoved());

        CompoundTag tag = new CompoundTag();
        // A save/load round trip must keep the loyalty, the foil flag, hasDealtDamage and the
        // enchanted stack.
        t.m_7380_(tag);
        TualiziumThrownTrident loaded = new TualiziumThrownTrident(ModEntities.TUALIZIUM_THROWN_TRIDENT.get(), level);
        loaded.m_7378_(tag);
        assertEquals(3, loaded.getLoyalty());
        assertTrue(loaded.isFoil() && loaded.hasDealtDamage());
        assertEquals(3, EnchantmentHelper.m_44843_(Enchantments.f_44955_, loaded.getTualiziumItemForRender()));

        // On every tick, the trident is removed exactly when it is less than 1.5 blocks from the
        // player, and not earlier.
        for (int i = 0; i < 40 && !t.isRemoved(); i++) {
            host.tick();
            double dist = Math.sqrt(t.m_20275_(player.m_20185_(), player.m_20188_(), player.m_20189_()));
            assertEquals(dist < 1.5, t.isRemoved());
        }
        assertTrue(t.isRemoved());
        // The returned item is back in the main hand with loyalty 3 intact.
        assertEquals(3, EnchantmentHelper.m_44843_(Enchantments.f_44955_, player.m_21205_()));
    }

    @Test
    void usingBlocksMobHitsButNotExplosionFireOrMagic() {
        ItemStack stack = new ItemStack(item);
        use(stack);
        var blocking = ItemProperties.m_117829_(item, new ResourceLocation("changed_siren_course", "blocking"));
        // While in use, the blocking property reads 1 for this exact stack. It reads 0 for a copy
        // of the stack or when there is no entity.
        assertEquals(1F, blocking.m_141951_(stack, host.clientLevel(), player, 0));
        assertEquals(0F, blocking.m_141951_(stack.m_41777_(), host.clientLevel(), player, 0));
        assertEquals(0F, blocking.m_141951_(stack, host.clientLevel(), null, 0));
        LivingEntity zombie = mob(1, 0);
        // The 4-point mob attack is refused and the block sound plays.
        assertFalse(player.m_6469_(d.mobAttack(zombie), 4));
        assertEquals(ModSounds.TUALIZIUM_BLOCK.get(), level.playedSounds.get(level.playedSounds.size() - 1));
        // Explosion, fire and both magic sources still land for 1 each, which takes health from 20
        // to 16.
        for (DamageSource s : List.of(d.explosion(), d.inFire(), d.magic(), d.indirectMagic()))
            assertTrue(player.m_6469_(s, 1));
        assertEquals(16, player.m_21223_());
        // Releasing straight away, without the ten ticks throwIt waits, keeps the same stack in
        // hand and ends blocking.
        player.m_21253_();
        assertSame(stack, player.m_21205_());
        assertEquals(0F, blocking.m_141951_(stack, host.clientLevel(), player, 0));
        assertTrue(player.m_6469_(d.mobAttack(zombie), 4));
    }

    @Test
    void heldTridentStopsLightningAndMovesOffhandShield() {
        // Lightning is refused while the trident is in either hand. The one unprotected 5-point
        // bolt leaves 15 health.
        player.m_21008_(off, new ItemStack(item));
        assertFalse(player.m_6469_(d.lightningBolt(), 5));
        player.m_21008_(off, ItemStack.f_41583_);
        assertTrue(player.m_6469_(d.lightningBolt(), 5));
        player.m_21008_(main, new ItemStack(item));
        assertFalse(player.m_6469_(d.lightningBolt(), 5));
        assertEquals(15, player.m_21223_());
        // With the trident in the main hand, the item in the off hand moves to inventory slot 1 on
        // the next tick.
        player.m_21008_(off, new ItemStack(Items.f_42740_));
        host.tick();
        assertTrue(player.m_21206_().m_41619_());
        assertTrue(player.m_150109_().m_8020_(1).m_150930_(Items.f_42740_));
    }

    @Test
    void meleeHitPlaysHitSoundAndSometimesStrikesAnOwnedBolt() {
        player.m_21008_(main, new ItemStack(item));
        LightningBolt bolt = null;
        // The bolt only strikes sometimes, so each round spawns a new target at (2, 3) and hits it
        // for 1 as the player. The loop stops at the first bolt or after 200 rounds.
        for (int i = 0; i < 200 && bolt == null; i++) {
            LivingEntity target = mob(2, 3);
            int sounds = level.playedSounds.size();
            assertTrue(target.m_6469_(d.mobAttack(player), 1));
            assertTrue(hitSound(sounds));
            bolt = (LightningBolt) level.entities.stream().filter(LightningBolt.class::isInstance).findFirst().orElse(null);
            // A target gets an upward velocity of 1.05 only in the round in which a bolt strikes.
            assertEquals(bolt == null ? 0 : 1.05, target.m_20184_().f_82480_);
        }
        assertNotNull(bolt);
        // The bolt carries the player's UUID under TualiziumOwner in its persistent data and lands
        // at the target's x and z.
        assertEquals(player.m_20148_(), bolt.getPersistentData().m_128342_("TualiziumOwner"));
        assertEquals(2, bolt.m_20185_());
        assertEquals(3, bolt.m_20189_());
    }

    @Test
    void rendererDrawsTheItemTurnedToItsMotion() {
        TualiziumThrownTrident t = new TualiziumThrownTrident(level, player, new ItemStack(item));
        // Motion (1, 1, 0) must map to exactly these two rotations, in this order, on the stack
        // handed to the item renderer. The pose stack must end at depth 1.
        t.m_20256_(new Vec3(1, 1, 0));
        PoseStack pose = new PoseStack();
        EntityRenderers.create(ModEntities.TUALIZIUM_THROWN_TRIDENT.get()).m_7392_(t, 0, 1F, pose, new MultiBufferSource() {}, 0);
        var drawn = Minecraft.m_91087_().m_91291_().rendered;
        var last = drawn.get(drawn.size() - 1);
        assertSame(t.getTualiziumItemForRender(), last.stack());
        assertEquals(List.of(Axis.f_252436_.m_252977_(90), Axis.f_252529_.m_252977_(-45)), last.rotations());
        assertEquals(1, pose.depth());
    }
}

/*
 * Implements the Tualizium trident as a tiered item that is held in use. Starting use sets a flag
 * in the stack's tag that the client reads as blocking. Releasing clears the flag and, on the
 * server, throws a TualiziumThrownTrident built from the held stack if the hold lasted long
 * enough.
 */
package com.garvador.changed_sirencourse.item;

import com.garvador.changed_sirencourse.client.audio.ModSounds;
import com.garvador.changed_sirencourse.entity.TualiziumThrownTrident;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.level.Level;

/**
 * Held use blocks (TualiziumTridentEvents); releasing after at least 10 ticks throws it.
 */
public class TualiziumTridentItem extends TieredItem {
    /**
     * This key is set to true in m_7203_ and back to false in m_5551_.
     */
    private static final String BLOCKING_TAG = "TualiziumBlocking";
    private static final int MIN_THROW_TICKS = 10;

    public TualiziumTridentItem(Properties properties) {
        super(TualiziumTier.INSTANCE, properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // The mark drives the "blocking" item property in TualiziumTridentClient.
        stack.m_41784_().m_128379_(BLOCKING_TAG, true);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // m_5551_ counts held ticks as this value minus timeLeft. For example, a timeLeft of 71995
        // gives 5 ticks, which is below MIN_THROW_TICKS, so nothing is thrown.
        return 72000;
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        // The flag is cleared before the early returns, so a short hold, a non-player user or the
        // client copy still leaves the blocking state.
        stack.m_41784_().m_128379_(BLOCKING_TAG, false);
        if (!(entity instanceof Player player) || m_8105_(stack) - timeLeft < MIN_THROW_TICKS) return;
        // Only the server spawns the entity and plays the sound; the client copy returns here
        // after clearing its flag.
        if (level.f_46443_) return;

        TualiziumThrownTrident trident = new TualiziumThrownTrident(level, player, stack);
        trident.m_37251_(player, player.m_146909_(), player.m_146908_(), 0.0F, 2.5F, 1.0F);
        // When m_7500_ is true, pickup is CREATIVE_ONLY and the stack is kept below. Otherwise
        // pickup is allowed and the stack is passed to m_36057_.
        trident.f_36705_ = player.m_7500_() ? AbstractArrow.Pickup.CREATIVE_ONLY : AbstractArrow.Pickup.ALLOWED;
        level.m_7967_(trident);
        level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                ModSounds.TUALIZIUM_THROW.get(), SoundSource.PLAYERS, 1.0F, 1.0F);
        if (!player.m_7500_()) {
            player.m_150109_().m_36057_(stack);
        }
    }
}

// Stand-in for Minecraft's ClampedItemPropertyFunction (Minecraft is not available here).
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public interface ClampedItemPropertyFunction extends ItemPropertyFunction {
    float m_142187_(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);

    @Override
    default float m_141951_(ItemStack stack, ClientLevel level, LivingEntity entity, int seed) {
        return Math.max(0F, Math.min(1F, m_142187_(stack, level, entity, seed)));
    }
}

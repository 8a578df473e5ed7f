// Stand-in for Minecraft's Enchantments (Minecraft is not available here).
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final Enchantment f_44955_ = new Enchantment(new ResourceLocation("minecraft", "loyalty"));
}

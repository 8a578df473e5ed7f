// Stand-in for Minecraft's Enchantment (Minecraft is not available here).
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceLocation;

public class Enchantment {
    private final ResourceLocation id;

    Enchantment(ResourceLocation id) { this.id = id; }

    public ResourceLocation id() { return id; }
}

// Stand-in for Minecraft's EnchantmentHelper (Minecraft is not available here).
package net.minecraft.world.item.enchantment;

import net.minecraft.nbt.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int m_44843_(Enchantment enchantment, ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (stack.m_41619_() || tag == null) return 0;
        ListTag list = tag.m_128437_("Enchantments", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag e = list.m_128728_(i);
            // The level is returned unclamped here; Minecraft clamps it to 0 through 255.
            if (enchantment.id().equals(ResourceLocation.parse(e.m_128461_("id")))) return e.m_128451_("lvl");
        }
        return 0;
    }
}

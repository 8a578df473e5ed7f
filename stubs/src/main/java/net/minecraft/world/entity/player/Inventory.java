// Stand-in for Minecraft's Inventory (Minecraft is not available here).
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    static final int OFFHAND_SLOT = 36;
    public final Player f_35978_;
    /**
     * 37 slots with no armor; Minecraft's inventory has 41, offhand at 40.
     */
    private final ItemStack[] slots = new ItemStack[37];

    public Inventory(Player player) {
        this.f_35978_ = player;
        m_6211_();
    }

    public boolean m_36054_(ItemStack stack) {
        int before = stack.m_41613_();
        for (ItemStack s : slots) {
            int n = Math.min(stack.m_41613_(), s.m_41741_() - s.m_41613_());
            if (!s.m_41619_() && ItemStack.m_150942_(s, stack) && n > 0) { s.m_41769_(n); stack.m_41774_(n); }
        }
        for (int i = 0; i < 36 && !stack.m_41619_(); i++) if (slots[i].m_41619_()) slots[i] = stack.m_41620_(stack.m_41741_());
        return stack.m_41613_() < before;
    }

    public void m_36057_(ItemStack stack) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == stack) { slots[i] = ItemStack.f_41583_; return; }
        }
    }

    @Override public int m_6643_() { return slots.length; }
    @Override public boolean m_7983_() { return Arrays.stream(slots).allMatch(ItemStack::m_41619_); }
    @Override public ItemStack m_8020_(int slot) { return slot >= 0 && slot < slots.length ? slots[slot] : ItemStack.f_41583_; }
    @Override public ItemStack m_7407_(int slot, int n) { return slots[slot].m_41619_() ? ItemStack.f_41583_ : slots[slot].m_41620_(n); }

    @Override
    public ItemStack m_8016_(int slot) {
        ItemStack s = slots[slot];
        slots[slot] = ItemStack.f_41583_;
        return s;
    }

    @Override public void m_6836_(int slot, ItemStack stack) { slots[slot] = stack; }
    /**
     * Minecraft counts changes here; this does nothing.
     */
    @Override public void m_6596_() {}
    /**
     * Always true, while Minecraft rejects removed or distant players.
     */
    @Override public boolean m_6542_(Player player) { return true; }
    @Override public void m_6211_() { Arrays.fill(slots, ItemStack.f_41583_); }
}

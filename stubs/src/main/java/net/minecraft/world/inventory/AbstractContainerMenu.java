// Stand-in for Minecraft's AbstractContainerMenu (Minecraft is not available here).
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    public final List<DataSlot> dataSlots = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> menuType;
    public ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /**
     * Gives null for a menu built without a type, where Minecraft's getType throws
     * UnsupportedOperationException.
     */
    public MenuType<?> getType() { return menuType; }

    public abstract boolean m_6875_(Player player);
    public abstract ItemStack m_7648_(Player player, int index);

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected DataSlot m_38895_(DataSlot data) {
        dataSlots.add(data);
        return data;
    }

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int k = 0; k < end - start && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - k : start + k);
                ItemStack in = slot.m_7993_();
                if (!slot.m_5857_(stack)) continue;
                int max = Math.min(slot.m_6641_(), stack.m_41741_());
                if (pass == 0 && !in.m_41619_() && ItemStack.m_150942_(stack, in) && in.m_41613_() < max) {
                    int n = Math.min(stack.m_41613_(), max - in.m_41613_());
                    in.m_41769_(n);
                    stack.m_41774_(n);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && in.m_41619_()) {
                    slot.m_5852_(stack.m_41620_(max));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    // Test/host helper: a left click (pick up / place / swap with `carried`) or a shift-click on a slot.
    public void clicked(int slotIndex, boolean quickMove, Player player) {
        Slot slot = f_38839_.get(slotIndex);
        if (quickMove) {
            ItemStack moved = m_7648_(player, slotIndex);
            while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved)) moved = m_7648_(player, slotIndex);
            return;
        }
        ItemStack in = slot.m_7993_();
        if (carried.m_41619_()) {
            // Picking up takes the whole count straight from the container and skips the slot's
            // own pickup checks, which Minecraft's click handling goes through.
            if (!in.m_41619_()) carried = slot.f_40218_.m_7407_(slot.slot, in.m_41613_());
        } else if (slot.m_5857_(carried)) {
            int max = Math.min(slot.m_6641_(), carried.m_41741_());
            if (in.m_41619_()) {
                slot.m_5852_(carried.m_41620_(max));
            } else if (ItemStack.m_150942_(in, carried)) {
                int n = Math.min(carried.m_41613_(), max - in.m_41613_());
                if (n > 0) { in.m_41769_(n); carried.m_41774_(n); slot.m_6654_(); }
            } else if (carried.m_41613_() <= max) {
                slot.m_5852_(carried);
                carried = in;
            }
        }
        if (carried.m_41619_()) carried = ItemStack.f_41583_;
    }
}

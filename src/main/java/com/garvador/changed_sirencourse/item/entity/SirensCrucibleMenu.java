/*
 * Menu for the crucible that lays out its 33 slots followed by the player's 36, syncs the cook
 * timer and fuel uses through two data slots, and handles shift-click moves. The block entity
 * builds it directly from m_7208_, while the buffer constructor finds the same entity from a block
 * position sent with the open request. Validity is delegated to the crucible's own distance check.
 */
package com.garvador.changed_sirencourse.item.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.entity.BlockEntity;

public class SirensCrucibleMenu extends AbstractContainerMenu {
    private final SirensCrucibleBlockEntity crucible;
    private int syncedCookingTicks;
    private int syncedLavaUses;

    public SirensCrucibleMenu(int containerId, Inventory playerInventory, SirensCrucibleBlockEntity crucible) {
        super(ModMenus.SIRENS_CRUCIBLE.get(), containerId);
        this.crucible = crucible;

        // Each data slot reads the crucible's live value when sending and stores what it receives
        // in a synced field; the two getters below return only those received values.
        this.m_38895_(new DataSlot() {
            @Override
            public int m_6501_() { return crucible.getCookingTicks(); }
            @Override
            public void m_6422_(int value) { syncedCookingTicks = value; }
        });
        this.m_38895_(new DataSlot() {
            @Override
            public int m_6501_() { return crucible.getLavaUsesRemaining(); }
            @Override
            public void m_6422_(int value) { syncedLavaUses = value; }
        });

        // Crucible slots go first so that menu indices 0-32 equal container indices, which the
        // quick-move ranges rely on.
        this.addCrucibleSlots();
        this.addPlayerInventory(playerInventory);
    }

    public int getCookingTicks() { return this.syncedCookingTicks; }
    public int getLavaUsesRemaining() { return this.syncedLavaUses; }

    public SirensCrucibleMenu(int containerId, Inventory playerInventory, FriendlyByteBuf extraData) {
        this(containerId, playerInventory, getCrucible(playerInventory, extraData));
    }

    private static SirensCrucibleBlockEntity getCrucible(Inventory playerInventory, FriendlyByteBuf extraData) {
        BlockPos pos = extraData.m_130135_();
        BlockEntity be = playerInventory.f_35978_.m_9236_().m_7702_(pos);
        if (be instanceof SirensCrucibleBlockEntity crucible) return crucible;
        // Throws rather than returning null when the position holds no crucible, so a menu is
        // never built without one.
        throw new IllegalStateException("Sirens Crucible BlockEntity not found at " + pos);
    }

    private void addCrucibleSlots() {
        this.m_38897_(new Slot(this.crucible, 0, 47, 29));
        this.m_38897_(new Slot(this.crucible, 1, 65, 29));
        this.m_38897_(new Slot(this.crucible, 2, 47, 47));
        this.m_38897_(new Slot(this.crucible, 3, 65, 47));
        // The fuel slot accepts only Items.f_42448_ and reports 1 from m_6641_, matching the
        // single item consumeLavaBucket swaps out.
        this.m_38897_(new Slot(this.crucible, SirensCrucibleBlockEntity.FUEL_SLOT, 105, 57) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return stack.m_150930_(Items.f_42448_);
            }
            @Override
            public int m_6641_() { return 1; }
        });
        // m_5857_ refuses every stack, so nothing can be placed into the result slot through the
        // menu; it is filled from the crucible side, for example by finishCooking.
        this.m_38897_(new Slot(this.crucible, SirensCrucibleBlockEntity.RESULT_SLOT, 135, 33) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false;
            }
        });
        // Storage fills container slots 6-32 in rows of nine; row 1, column 2 is slot 17 at x 83,
        // y 103.
        int slot = SirensCrucibleBlockEntity.STORAGE_START;
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(this.crucible, slot++, 47 + col * 18, 85 + row * 18));
            }
        }
    }

    private void addPlayerInventory(Inventory playerInventory) {
        // Main inventory rows map player slots 9-35 to menu slots 33-59, so row 2, column 0 is
        // player slot 27 at y 193; the hotbar, player slots 0-8, follows as menu slots 60-68.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 47 + col * 18, 157 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInventory, col, 47 + col * 18, 215));
        }
    }

    public SirensCrucibleBlockEntity getCrucible() {
        return this.crucible;
    }

    @Override
    public boolean m_6875_(Player player) {
        return this.crucible.m_6542_(player);
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = this.f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();

        // Any crucible slot, ingredients, fuel and result included, empties into menu slots 33-68
        // with the last flag true, while player slots move only into storage slots 6-32, never
        // into ingredient, fuel or result slots.
        if (index < SirensCrucibleBlockEntity.TOTAL_SLOTS) {
            if (!this.m_38903_(stack, SirensCrucibleBlockEntity.TOTAL_SLOTS,
                    SirensCrucibleBlockEntity.TOTAL_SLOTS + 36, true)) {
                return ItemStack.f_41583_;
            }
        } else {
            if (!this.m_38903_(stack, SirensCrucibleBlockEntity.STORAGE_START,
                    SirensCrucibleBlockEntity.TOTAL_SLOTS, false)) {
                return ItemStack.f_41583_;
            }
        }

        // After a move the source slot is set empty if drained and otherwise marked changed, and
        // the caller gets the copy taken before the move.
        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }

        return original;
    }
}

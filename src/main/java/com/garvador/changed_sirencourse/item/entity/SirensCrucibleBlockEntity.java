/*
 * Block entity for a crucible that cooks a shaped recipe from four ingredient slots, with each
 * fuel item good for four cooks. Its 33 slots are ingredients 0-3, fuel 4, result 5 and storage
 * 6-32, and the same list backs the Container methods, the menu and saved data. The static
 * serverTick drives the cycle: it counts cookingTicks down and calls finishCooking at zero, and
 * when idle it reloads fuel and calls startCooking if canStartCooking allows. Recipes are looked
 * up through the level's recipe manager on every check, so the recipe is matched again when
 * cooking ends.
 */
package com.garvador.changed_sirencourse.item.entity;

import com.garvador.changed_sirencourse.client.audio.ModSounds;
import com.garvador.changed_sirencourse.item.recipe.CrucibleShapedRecipe;
import com.garvador.changed_sirencourse.item.recipe.ModRecipeTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SirensCrucibleBlockEntity extends BlockEntity implements Container, MenuProvider {
    public static final int INGREDIENT_SLOTS = 4;
    public static final int FUEL_SLOT = 4;
    public static final int RESULT_SLOT = 5;
    public static final int STORAGE_START = 6;
    public static final int STORAGE_SLOTS = 27;
    public static final int TOTAL_SLOTS = 33;

    public static final int COOK_TIME = 120;

    /**
     * Holds TOTAL_SLOTS stacks, each starting as ItemStack.f_41583_, indexed by the slot constants
     * above.
     */
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(TOTAL_SLOTS, ItemStack.f_41583_);
    /**
     * Ticks left in the current cook; any value above zero means cooking is under way.
     */
    private int cookingTicks = 0;
    /**
     * Cooks still covered by the last fuel item, from 4 down to 0; a new fuel item is taken only
     * once this reaches 0.
     */
    private int lavaUsesRemaining = 0;

    public static final TagKey<Item> LATEX_BASE_TAG = ItemTags.create(ResourceLocation.fromNamespaceAndPath("changed_siren_course", "crucible/latex_base"));
    public static final TagKey<Item> SIREN_SYRINGE_TAG = ItemTags.create(ResourceLocation.fromNamespaceAndPath("changed_siren_course", "crucible/siren_syringe"));

    public SirensCrucibleBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SIRENS_CRUCIBLE.get(), pos, state);
    }

    public void setCookingTicks(int ticks) {
        // Clamps into 0..COOK_TIME, so 150 becomes 120 and -5 becomes 0.
        this.cookingTicks = Math.max(0, Math.min(COOK_TIME, ticks));
    }

    public void setLavaUsesRemaining(int uses) {
        // Clamps into 0..4, the number of uses one fuel item grants, so 7 becomes 4.
        this.lavaUsesRemaining = Math.max(0, Math.min(4, uses));
    }

    public static void serverTick(Level level, BlockPos pos, BlockState state, SirensCrucibleBlockEntity be) {
        if (level.f_46443_) return;

        // A cook started at 120 finishes on the 120th tick after it began, when the decrement
        // reaches 0; the entity is marked changed here only when finishCooking succeeds.
        if (be.cookingTicks > 0) {
            be.cookingTicks--;
            if (be.cookingTicks <= 0) {
                be.cookingTicks = 0;
                if (be.finishCooking()) {
                    be.m_6596_();
                }
            }
        } else {
            // Try to start cooking
            if (be.lavaUsesRemaining <= 0) {
                // Refilling before the start check lets a fuel item placed while idle count in the
                // same tick.
                if (be.consumeLavaBucket()) {
                    be.m_6596_();
                }
            }
            if (be.canStartCooking()) {
                be.startCooking();
                // startCooking already calls setChanged
            }
        }
    }

    private CrucibleShapedRecipe getCurrentRecipe() {
        if (this.f_58857_ == null) return null;
        // Scans every CRUCIBLE_SHAPED recipe and keeps the first whose m_5818_ accepts this
        // container, so when several match, their order in the manager decides.
        return this.f_58857_.m_7465_()
                .m_44013_(ModRecipeTypes.CRUCIBLE_SHAPED.get())
                .stream()
                .filter(recipe -> recipe.m_5818_(this, this.f_58857_))
                .findFirst()
                .orElse(null);
    }

    private boolean canStartCooking() {
        if (this.cookingTicks > 0) return false;

        CrucibleShapedRecipe recipe = getCurrentRecipe();
        if (recipe == null) return false;

        ItemStack existingOutput = this.items.get(RESULT_SLOT);
        // A non-empty result slot must hold an item that m_41656_ matches to the recipe output,
        // and the combined m_41613_ values must fit the existing stack's m_41741_: with 60 already
        // there, an output of 8 and a limit of 64, the sum 68 is refused.
        if (!existingOutput.m_41619_()) {
            ItemStack recipeOutput = recipe.m_8043_(this.f_58857_.m_9598_());
            if (!ItemStack.m_41656_(existingOutput, recipeOutput)) return false;
            if (existingOutput.m_41613_() + recipeOutput.m_41613_() > existingOutput.m_41741_()) return false;
        }

        // With no fuel uses left there is no start, even when a recipe matches and the result slot
        // has room.
        if (this.lavaUsesRemaining <= 0) {
            return false;
        }

        return true;
    }

    private void startCooking() {
        if (this.lavaUsesRemaining <= 0) {
            if (!consumeLavaBucket()) return;
        }

        // Fuel and ingredients stay untouched until the cook ends; only the timer is set here.
        this.cookingTicks = COOK_TIME;
        this.m_6596_();
        if (this.f_58857_ != null && !this.f_58857_.f_46443_) {
            this.f_58857_.m_5594_(null, this.f_58858_,
                    ModSounds.CRUCIBLE_COOK.get(),
                    SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    private boolean consumeLavaBucket() {
        ItemStack fuelStack = this.items.get(FUEL_SLOT);
        // Only a fuel slot holding Items.f_42448_ reloads, and the whole stack is then replaced by
        // a single Items.f_42446_, so one fuel item is spent per reload.
        if (!fuelStack.m_150930_(Items.f_42448_)) return false;
        this.items.set(FUEL_SLOT, new ItemStack(Items.f_42446_));
        this.lavaUsesRemaining = 4;
        return true;
    }

    private boolean finishCooking() {
        // The recipe is looked up again because the ingredients may have changed during the cook;
        // if nothing matches now, false comes back without spending a fuel use, and since the
        // timer is already 0 that cook is dropped.
        CrucibleShapedRecipe recipe = getCurrentRecipe();
        if (recipe == null) return false;

        ItemStack recipeOutput = recipe.m_8043_(this.f_58857_.m_9598_());
        ItemStack existingOutput = this.items.get(RESULT_SLOT);

        // These output room checks repeat those in canStartCooking, since the result slot can also
        // change while cooking.
        if (!existingOutput.m_41619_() &&
                !ItemStack.m_41656_(existingOutput, recipeOutput)) {
            return false;
        }

        if (!existingOutput.m_41619_() &&
                existingOutput.m_41613_() + recipeOutput.m_41613_() > existingOutput.m_41741_()) {
            return false;
        }

        // Applies m_41774_(1) to each of the four ingredient slots, whatever the recipe's pattern.
        for (int i = 0; i < INGREDIENT_SLOTS; i++) {
            this.items.get(i).m_41774_(1);
        }

        // An empty result slot receives a copy of the output; otherwise m_41769_ adds the output's
        // m_41613_ to the existing stack.
        if (existingOutput.m_41619_()) {
            this.items.set(RESULT_SLOT, recipeOutput.m_41777_());
        } else {
            existingOutput.m_41769_(recipeOutput.m_41613_());
        }

        // Each finished cook spends one of the four uses; at zero the next fuel item is pulled at
        // once, so the next cook can start without waiting for an idle refill.
        this.lavaUsesRemaining--;
        if (this.lavaUsesRemaining < 0) this.lavaUsesRemaining = 0;

        if (this.lavaUsesRemaining == 0) {
            consumeLavaBucket();
        }

        return true;
    }

    public int getCookingTicks() { return this.cookingTicks; }
    public int getMaxCookingTicks() { return COOK_TIME; }
    public boolean isCooking() { return this.cookingTicks > 0; }
    public int getLavaUsesRemaining() { return this.lavaUsesRemaining; }

    @Override
    public int m_6643_() { return TOTAL_SLOTS; }

    @Override
    public boolean m_7983_() {
        for (ItemStack stack : this.items) {
            if (!stack.m_41619_()) return false;
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        return this.items.get(slot);
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // Marks the entity changed only when something was actually removed.
        ItemStack result = ContainerHelper.m_18969_(this.items, slot, amount);
        if (!result.m_41619_()) {
            this.m_6596_();
        }
        return result;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return ContainerHelper.m_18966_(this.items, slot);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        this.items.set(slot, stack);
        this.m_6596_();
    }

    @Override
    public void m_6596_() {
        super.m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        // Valid only while a level exists, the block entity at this position is still this
        // instance, and the player's m_20275_ to the block centre (each coordinate plus 0.5) is at
        // most 64.
        if (this.f_58857_ == null) return false;
        if (this.f_58857_.m_7702_(this.f_58858_) != this) return false;
        return player.m_20275_(
                this.f_58858_.m_123341_() + 0.5D,
                this.f_58858_.m_123342_() + 0.5D,
                this.f_58858_.m_123343_() + 0.5D) <= 64.0D;
    }

    @Override
    public void m_6211_() {
        for (int i = 0; i < this.items.size(); i++) {
            this.items.set(i, ItemStack.f_41583_);
        }
        this.m_6596_();
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.changed_siren_course.sirens_crucible");
    }

    @Override
    public AbstractContainerMenu m_7208_(int windowId, Inventory playerInv, Player player) {
        return new SirensCrucibleMenu(windowId, playerInv, this);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, this.items);
        tag.m_128405_("CookingTicks", this.cookingTicks);
        tag.m_128405_("LavaUsesRemaining", this.lavaUsesRemaining);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        ContainerHelper.m_18980_(tag, this.items);
        this.cookingTicks = tag.m_128451_("CookingTicks");
        this.lavaUsesRemaining = tag.m_128451_("LavaUsesRemaining");
    }

    public void dropContents(Level level, BlockPos pos) {
        Containers.m_19002_(level, pos, this);
    }
}

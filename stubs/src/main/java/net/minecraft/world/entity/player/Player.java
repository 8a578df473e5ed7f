// Stand-in for Minecraft's Player (Minecraft is not available here).
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    public final List<String> shown = new ArrayList<>();
    public AbstractContainerMenu f_36096_;
    private final Inventory inventory = new Inventory(this);

    public Player(Level level, UUID id) {
        super(EntityType.PLAYER, level);
        this.uuid = id;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        // A menu that stops being valid is set to null here, where Minecraft closes it and goes
        // back to the player's own inventory menu.
        if (f_36096_ != null && !f_36096_.m_6875_(this)) f_36096_ = null;
    }

    @Override
    protected float eyeHeight() { return 1.62F; }

    /**
     * Always false in this stub, where Minecraft reads the player's abilities.
     */
    public boolean m_7500_() { return false; }
    public Inventory m_150109_() { return inventory; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) { return inventory.m_8020_(hand == InteractionHand.MAIN_HAND ? 0 : Inventory.OFFHAND_SLOT); }

    @Override
    public void m_21008_(InteractionHand hand, ItemStack stack) { inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? 0 : Inventory.OFFHAND_SLOT, stack); }

    public void m_5661_(Component message, boolean actionBar) { shown.add((actionBar ? "[action bar] " : "[chat] ") + message.getString()); }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity item = new ItemEntity(m_9236_(), m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
        m_9236_().m_7967_(item);
        return item;
    }
}

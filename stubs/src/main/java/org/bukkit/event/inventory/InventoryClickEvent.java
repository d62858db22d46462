package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit API: a click on a slot of the open inventory or of the player's own below
 * it; getInventory is the open one all the same.
 */
public class InventoryClickEvent extends InventoryEvent {
    private final Inventory clicked;
    private final int slot;
    private final InventoryAction action;

    public InventoryClickEvent(HumanEntity who, Inventory inventory, Inventory clicked, int slot, InventoryAction action) {
        super(who, inventory);
        this.clicked = clicked;
        this.slot = slot;
        this.action = action;
    }

    public Inventory getClickedInventory() {
        return clicked;
    }

    public int getSlot() {
        return slot;
    }

    public ItemStack getCurrentItem() {
        return clicked.getItem(slot);
    }

    public InventoryAction getAction() {
        return action;
    }

    public static HandlerList getHandlerList() {
        return HandlerList.of(InventoryClickEvent.class);
    }
}

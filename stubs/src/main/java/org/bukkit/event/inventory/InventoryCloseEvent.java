package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for the Bukkit API: the open inventory is being closed.
 */
public class InventoryCloseEvent extends InventoryEvent {
    public InventoryCloseEvent(HumanEntity who, Inventory inventory) {
        super(who, inventory);
    }

    public HumanEntity getPlayer() {
        return getWhoClicked();
    }

    public static HandlerList getHandlerList() {
        return HandlerList.of(InventoryCloseEvent.class);
    }
}

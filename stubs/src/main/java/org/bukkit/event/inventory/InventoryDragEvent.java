package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

/**
 * Stand-in for the Bukkit API: an item dragged over slots of the open inventory.
 */
public class InventoryDragEvent extends InventoryEvent {
    public InventoryDragEvent(HumanEntity who, Inventory inventory) {
        super(who, inventory);
    }

    public static HandlerList getHandlerList() {
        return HandlerList.of(InventoryDragEvent.class);
    }
}

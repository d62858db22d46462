package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

/**
 * Stand-in for the Bukkit API: what a player looks at; with no inventory on top it is the player's
 * own, of type CRAFTING.
 */
public class InventoryView {
    private final HumanEntity player;
    private final Inventory top;

    public InventoryView(HumanEntity player, Inventory top) {
        this.player = player;
        this.top = top;
    }

    public Inventory getTopInventory() {
        // Null when nothing is open, unlike Bukkit's crafting grid.
        return top;
    }

    public InventoryType getType() {
        return top == null ? InventoryType.CRAFTING : InventoryType.CHEST;
    }

    public String getTitle() {
        return top == null ? "Crafting" : top.title;
    }

    public void close() {
        player.closeInventory();
    }
}

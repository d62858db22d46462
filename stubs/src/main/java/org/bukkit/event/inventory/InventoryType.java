package org.bukkit.event.inventory;

/**
 * Stand-in for the Bukkit API: CRAFTING is the player's own inventory, CHEST one that was opened.
 */
public enum InventoryType {
    CRAFTING,
    CHEST
}

package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API: whatever an inventory belongs to.
 */
public interface InventoryHolder {
}

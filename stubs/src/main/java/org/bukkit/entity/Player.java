package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the Bukkit API: a player who may sneak and hold an item, the one in slot 0 of their
 * own inventory.
 */
public class Player extends HumanEntity {
    private boolean sneaking;

    public Player(String name, Location location) {
        super(name, location);
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public ItemStack getItemInHand() {
        return getInventory().getItem(0);
    }

    public void setItemInHand(ItemStack itemInHand) {
        getInventory().setItem(0, itemInHand);
    }
}

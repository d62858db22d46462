package org.bukkit.event.block;

/**
 * Stand-in for the Bukkit API: how a player interacted.
 */
public enum Action {
    RIGHT_CLICK_BLOCK,
    RIGHT_CLICK_AIR
}

package org.bukkit.event;

/**
 * Stand-in for the Bukkit API: handlers run in this order, MONITOR last.
 */
public enum EventPriority {
    NORMAL,
    MONITOR
}

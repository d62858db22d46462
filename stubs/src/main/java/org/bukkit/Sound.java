package org.bukkit;

/**
 * Stand-in for the Bukkit API: the sounds that the plug-in plays.
 */
public enum Sound {
    UI_BUTTON_CLICK,
    ENTITY_ITEM_BREAK,
    ENTITY_ENDERMAN_TELEPORT
}

/*
 * Returns the chat prefix, which ends in reset plus gray, so appended text shows gray.
 */
package me.pririnex.beaconwarp.util;

import org.bukkit.ChatColor;

public class Text {

    public static String warpPrefix(){
        return ChatColor.DARK_PURPLE + "" + ChatColor.BOLD + "WARP " + ChatColor.LIGHT_PURPLE + "> "
                + ChatColor.RESET + ChatColor.GRAY;
    }

}

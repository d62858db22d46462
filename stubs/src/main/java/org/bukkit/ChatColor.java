package org.bukkit;

/**
 * Stand-in for the Bukkit API: the colour codes that the plug-in names, handed on to the chat
 * library's ChatColor.
 */
public enum ChatColor {
    DARK_PURPLE,
    LIGHT_PURPLE,
    GOLD,
    GRAY,
    WHITE,
    BOLD,
    RESET;

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
    }

    public static String stripColor(String input) {
        return net.md_5.bungee.api.ChatColor.stripColor(input);
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, textToTranslate);
    }
}

/*
 * Builds the item stacks used as GUI buttons and warp icons. Fixed buttons are created once as
 * shared constants. Warp icons get a gold bold name and a lore line "Location: x, y, z", which
 * Warp.get(ItemStack, World) parses back into a location, so both must keep the same format.
 */
package me.pririnex.beaconwarp.util;

import java.util.Arrays;

import me.pririnex.beaconwarp.warp.Warp;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GuiItems {

    private static final String WARP_NAME_PREFIX = ChatColor.GOLD + "" + ChatColor.BOLD;

    /**
     * These are single shared instances held for the life of the class.
     */
    public static final ItemStack BORDER = createGuiItem(Material.GRAY_STAINED_GLASS_PANE, " ");
    public static final ItemStack NEXT = createGuiItem(Material.LIME_STAINED_GLASS_PANE, "NEXT");
    public static final ItemStack BACK = createGuiItem(Material.RED_STAINED_GLASS_PANE, "BACK");
    public static final ItemStack EDIT = createGuiItem(Material.YELLOW_STAINED_GLASS_PANE, "EDIT");
    public static final ItemStack RENAME = createGuiItem(Material.NAME_TAG, "Rename");
    public static final ItemStack CHANGE_ICON = createGuiItem(Material.BEACON, "Change Icon");
    public static final ItemStack SAVE = createGuiItem(Material.LIME_STAINED_GLASS_PANE, "SAVE");
    public static final ItemStack CANCEL = createGuiItem(Material.RED_STAINED_GLASS_PANE, "CANCLE");

    public static ItemStack createWarpItem(Material material, String displayName, Warp warp) {
        Location location = warp.getLocation();
        // For a warp at block (10, 64, -3) the lore reads "Location: 10, 64, -3", with a white
        // label and gray numbers.
        String lore = ChatColor.WHITE + "Location: " +
                ChatColor.GRAY + location.getBlockX() + ", " + location.getBlockY() + ", " + location.getBlockZ();

        return createGuiItem(material, WARP_NAME_PREFIX + displayName, lore);
    }

    private static ItemStack createGuiItem(Material material, String displayName, String... lore) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(displayName);

        // Lore is skipped only when null is passed explicitly as the array.
        if (lore != null) {
            meta.setLore(Arrays.asList(lore));
        }

        item.setItemMeta(meta);
        return item;
    }

    /**
     * Two-argument calls resolve to this overload rather than the varargs one, so these items get
     * no lore.
     */
    private static ItemStack createGuiItem(Material material, String displayName) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();

        meta.setDisplayName(displayName);

        item.setItemMeta(meta);
        return item;
    }

}

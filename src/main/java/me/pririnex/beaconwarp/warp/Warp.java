/*
 * Holds a warp's display name, location and icon item, plus a static list of registered warps that
 * is searched by location. A warp is found either by its exact Location or by parsing the
 * coordinate lore that GuiItems writes on its icon. Constructing a warp does not add it to the
 * list, which changes only through remove or through the live list getWarplist returns.
 */
package me.pririnex.beaconwarp.warp;

import java.util.concurrent.CopyOnWriteArrayList;

import me.pririnex.beaconwarp.util.GuiItems;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Warp {


    /**
     * Copy-on-write iteration runs over a snapshot, so remove can delete entries inside its own
     * loop.
     */
    private static final CopyOnWriteArrayList<Warp> warpList = new CopyOnWriteArrayList<>();
    private String displayName;
    private Location location;
    private ItemStack item;

    public Warp(String id, String displayName, Location location) {
        this.displayName = displayName;
        this.location = location;
        // This must follow the location assignment, because createWarpItem reads this warp's
        // location for its lore.
        this.setItem(GuiItems.createWarpItem(Material.BEACON, displayName, this));
    }

    public Warp(String displayName, Location location) {
        this(locationToId(location), displayName, location);
    }

    /**
     * With no name given, the block coordinates become the display name, for example "10, 64, -3".
     */
    public Warp(Location location) {
        this(location.getBlockX() + ", " + location.getBlockY() + ", " + location.getBlockZ(),
                location);
    }

    private static String locationToId(Location location) {
        return location.getBlockX() + ", " + location.getBlockZ() + ", " + location.getBlockY();
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Location getLocation() {
        return this.location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Location.equals also compares exact decimals, yaw and pitch, so (10.5, 64, -3) does not
     * match (10, 64, -3).
     */
    public static boolean contains(Location loc) {
        for (Warp warp : warpList) {
            if (warp.getLocation().equals(loc)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every warp at that location, not just the first.
     */
    public static void remove(Location loc) {
        for (Warp warp : warpList) {
            if (warp.getLocation().equals(loc)) {
                warpList.remove(warp);
            }
        }
    }

    public static Warp get(Location loc) {
        for (Warp warp : warpList) {
            if (warp.getLocation().equals(loc)) {
                return warp;
            }
        }
        return null;
    }

    public static Warp get(ItemStack item, World world) {
        String[] locsInStrings = ChatColor.stripColor(
                item.getItemMeta().getLore().get(0).replaceAll("Location: ", ""))
                .split(", ");

        int x = Integer.parseInt(locsInStrings[0]);
        int y = Integer.parseInt(locsInStrings[1]);
        int z = Integer.parseInt(locsInStrings[2]);

        Location loc = new Location(world, x, y, z);
        return get(loc);
    }

    /**
     * Returns the live list itself, so changes made by callers affect every lookup.
     */
    public static CopyOnWriteArrayList<Warp> getWarplist() {
        return warpList;
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack item) {
        this.item = item;
    }
}

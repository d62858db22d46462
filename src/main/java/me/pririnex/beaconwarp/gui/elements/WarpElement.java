/*
 * Represents one warp both as a clickable menu item and as a one-line text record. The constructor
 * builds the item from title, material and location, using a beacon icon or a coordinate title
 * when either is missing. A click from a player with the teleport permission moves them on top of
 * the warp block. toString and fromString write and read the text form, which keeps the world name
 * and coordinates but not yaw or pitch.
 */
package me.pririnex.beaconwarp.gui.elements;

import java.util.ArrayList;
import java.util.List;

import me.pririnex.beaconwarp.BeaconWarp;
import me.pririnex.beaconwarp.GuiAPI.Gui;
import me.pririnex.beaconwarp.GuiAPI.elements.GuiElement;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class WarpElement extends GuiElement {

	/**
	 * Splits world_x_y_z at its last three underscores only, so a world name may hold underscores.
	 */
	public static final String LOCATION_SEPARATOR = "_(?=(?:[^_]*_){0,2}[^_]*$)";

	private String title;
	private Material material;
	private Location location;

	public WarpElement(int slot, Gui gui, String title, Material material, Location location) {
		super(slot, gui);
		this.title = title;
		this.material = material;
		this.location = location;
		this.setItem(createWarpItem(this.title, this.material, this.location));
	}

	@Override
	public void click(InventoryClickEvent event) {
		super.click(event);
		event.setCancelled(true);

		if (!event.getWhoClicked().hasPermission("beaconwarp.teleport")) return;

		// The location is cloned so the stored one is not shifted, and adding 0.5, 1, 0.5 puts the
		// player at the centre of the block's top face.
		event.getWhoClicked().teleport(getLocation().clone().add(0.5,1,0.5));
		event.getWhoClicked().getWorld().playSound(event.getWhoClicked().getLocation(), Sound.ENTITY_ENDERMAN_TELEPORT, 1f, 1f);
	}

	public Location getLocation() {
		return location;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public ItemStack createWarpItem(String title, Material material, Location location) {
		ItemStack item;


		if (material != null) {
			item = new ItemStack(material);
		} else {
			item = new ItemStack(Material.BEACON);
			// Stored back so that toString, which calls material.toString(), has a value to write.
			this.material = Material.BEACON;
		}

		ItemMeta meta = item.getItemMeta();

		if (title != null) {
			meta.setDisplayName(title);
		} else {
			// Block coordinates are floored, so a location at 10.7, 64, -3.2 gives the title
			// 10-64--4.
			meta.setDisplayName(location.getBlockX() + "-" + location.getBlockY() + "-" + location.getBlockZ());
			this.title = location.getBlockX() + "-" + location.getBlockY() + "-" + location.getBlockZ();
		}

		if (location != null) {
			List<String> lore = new ArrayList<>();
			lore.add(ChatColor.WHITE + "Location: " + ChatColor.GRAY + location.getBlockX() + ", " + location.getBlockY() + ", " + location.getBlockZ());
			meta.setLore(lore);
		}

		item.setItemMeta(meta);

		return item;
	}

	/**
	 * Example output: {[title:Spawn],[material:BEACON],[location:world_nether_10.5_64.0_-3.0]},
	 * with coordinates written as full doubles.
	 */
	@Override
	public String toString() {
		// Serialised form read back by fromString; titles containing brackets or braces do not
		// round-trip.
		return String.format("{[title:%s],[material:%s],[location:%s_%s_%s_%s]}",
				title,
				material.toString(),
				location.getWorld().getName(),
				location.getX(),
				location.getY(),
				location.getZ());
	}

	public static WarpElement fromString(String serialised, BeaconWarp plugin) {
		// Expects exactly the toString layout: fields split on the commas before [material: and
		// [location:, location parts on the last three underscores.
		String[] fields = serialised.replace("{", "").replace("}", "").split(",(?=\\[(material|location):)");
		String title = fields[0].replace("[title:", "").replace("]", "");
		String materialString = fields[1].replace("[material:", "").replace("]", "");
		String locationString = fields[2].replace("[location:", "").replace("]", "");
		// For world_nether_10.5_64.0_-3.0 this yields world_nether, 10.5, 64.0 and -3.0.
		String[] locationStringSplit = locationString.split(LOCATION_SEPARATOR);
		// Server.getWorld gives null for a world that is not loaded, and the Location then keeps
		// that null world.
		World world = plugin.getServer().getWorld(locationStringSplit[0]);
		double x = Double.parseDouble(locationStringSplit[1]);
		double y = Double.parseDouble(locationStringSplit[2]);
		double z = Double.parseDouble(locationStringSplit[3]);

		// An unknown material name gives null, which the constructor replaces with a beacon.
		Material material = Material.getMaterial(materialString);

		Location location = new Location(world, x, y, z);

		// The element is created with slot 0 and no GUI.
		return new WarpElement(0, null, title, material, location);
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Only the field changes, so the item already built keeps its old display name.
	 */
	public void setTitle(String title) {
		this.title = title;
	}
}

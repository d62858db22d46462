/*
 * Shows the warp at the menu's own location by copying its title, material and location into a new
 * element, then replacing the name with a gold title and the lore with edit instructions. A click
 * never teleports. With the edit permission, a left click starts a rename and a right click starts
 * an icon change; each closes the menu and records the edit kind for the player in MainGui's
 * shared map.
 */
package me.pririnex.beaconwarp.gui.elements;

import java.util.ArrayList;
import java.util.List;

import me.pririnex.beaconwarp.GuiAPI.Gui;
import me.pririnex.beaconwarp.gui.EditType;
import me.pririnex.beaconwarp.gui.MainGui;
import me.pririnex.beaconwarp.util.Text;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CurrentWarpElement extends WarpElement {

	/**
	 * Kept apart from WarpElement's private title field and holds only the coloured display name.
	 */
	private String title;
	private List<String> lore = new ArrayList<>();

	private WarpElement warpElement;

	public CurrentWarpElement(int slot, Gui gui, WarpElement warpElement) {
		super(slot, gui, warpElement.getTitle(), warpElement.getItem().getType(), warpElement.getLocation());
		this.warpElement = warpElement;
		initLore();
	}

	private void initLore() {
		title = ChatColor.GOLD + warpElement.getTitle();
		lore.add(ChatColor.GRAY + "-----------------------------");
		lore.add("");
		lore.add(ChatColor.WHITE + ChatColor.BOLD.toString() + "LEFT-CLICK " + ChatColor.GRAY + "to edit name.");
		lore.add("");
		lore.add(ChatColor.WHITE + ChatColor.BOLD.toString() + "RIGHT-CLICK " + ChatColor.GRAY + "to edit icon.");
		lore.add("");
		lore.add(ChatColor.GRAY + "-----------------------------");

		// The item built by the superclass constructor is reused, so its material stays while its
		// location lore is replaced.
		ItemStack item = getItem();
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(title);
		meta.setLore(lore);
		item.setItemMeta(meta);

		setItem(item);
	}

	@Override
	public void click(InventoryClickEvent event) {
		// Cancelled before the permission check, so players who may not edit cannot lift the item
		// either.
		event.setCancelled(true);
		playSound(event.getWhoClicked());

		if (!event.getWhoClicked().hasPermission("beaconwarp.edit")) return;

		// PICKUP_ALL is a plain left click and PICKUP_HALF a right click on the stack; other
		// actions, such as shift-clicks, only cancel and play the sound.
		if (event.getAction().equals(InventoryAction.PICKUP_ALL)) {
			getGui().close();
			event.getWhoClicked().sendMessage(Text.warpPrefix() + "Please type in the title of your warp.");
			event.getWhoClicked().sendMessage(Text.warpPrefix() + "Type 'cancel' to cancel.");
			// The pending edit is stored so later chat or interact handling can find it.
			MainGui.getPlayerEditMap().put((Player) event.getWhoClicked(), EditType.NAME);
			event.getWhoClicked().getOpenInventory().close();

		} else if (event.getAction().equals(InventoryAction.PICKUP_HALF)) {
			getGui().close();
			event.getWhoClicked().sendMessage(Text.warpPrefix() + "Sneak + right click the item you want as the icon.");
			event.getWhoClicked().sendMessage(Text.warpPrefix() + "Right click without sneaking to cancel");
			MainGui.getPlayerEditMap().put((Player) event.getWhoClicked(), EditType.ICON);
			event.getWhoClicked().getOpenInventory().close();
		}
	}

	public WarpElement getWarpElement() {
		return warpElement;
	}

}

package me.pririnex.beaconwarp.GuiAPI.listeners;

import me.pririnex.beaconwarp.GuiAPI.Gui;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryDragEvent;

public class GuiListener implements Listener {

	private final Gui gui;

	public GuiListener(Gui gui) {
		this.gui = gui;
	}

	@EventHandler
	private void onInventoryClick(InventoryClickEvent event) {
		// Only clicks inside this player's own view of the GUI are handled, not those on their own
		// inventory below it, and empty or air slots are skipped, so elements never see clicks on
		// nothing.
		if (event.getInventory().equals(gui.getInventory(event.getWhoClicked())) &&
				event.getInventory().equals(event.getClickedInventory()) && event.getCurrentItem() != null &&
				event.getCurrentItem().getType() != Material.AIR) {
				gui.getElements().get(event.getSlot()).click(event);
		}
	}

	@EventHandler
	public void onInventoryDrag(InventoryDragEvent event) {
		// A drag into this player's own view of the GUI is cancelled, so no item can be laid into
		// an empty slot that the next draw would clear.
		if (event.getInventory().equals(gui.getInventory(event.getWhoClicked()))) {
			event.setCancelled(true);
		}
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void onInventoryClose(InventoryCloseEvent event) {
		// Runs at MONITOR so every other close handler sees the inventory first. Only a player who
		// closes their own view of this GUI has their history cleared; Gui.close is not called, as
		// it would close the view again from inside this close.
		if (event.getInventory().equals(gui.getInventory(event.getPlayer()))) {
			Gui.clearHistory(event.getPlayer());
		}
	}

	/**
	 * Detaches this listener from all three event lists; call it when the GUI is discarded, or
	 * stale handlers keep firing.
	 */
	public void unregister() {
		InventoryClickEvent.getHandlerList().unregister(this);
		InventoryDragEvent.getHandlerList().unregister(this);
		InventoryCloseEvent.getHandlerList().unregister(this);
	}

}

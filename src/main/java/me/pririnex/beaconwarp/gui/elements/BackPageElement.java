/*
 * Back-page arrow: a click is cancelled so the arrow stays in place, and the menu's page number is
 * lowered by one; DynamicBackElement offers it only above page zero.
 */
package me.pririnex.beaconwarp.gui.elements;

import me.pririnex.beaconwarp.GuiAPI.Gui;
import me.pririnex.beaconwarp.GuiAPI.elements.GuiElement;
import me.pririnex.beaconwarp.util.GuiItems;

import org.bukkit.event.inventory.InventoryClickEvent;

public class BackPageElement extends GuiElement {

	public BackPageElement(int slot, Gui gui) {
		super(slot, gui);
		this.setItem(GuiItems.BACK);
	}

	@Override
	public void click(InventoryClickEvent event) {
		super.click(event);
		event.setCancelled(true);

		getGui().setPageNumber(getGui().getPageNumber() - 1);
	}

}

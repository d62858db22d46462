/*
 * Next-page arrow: a click is cancelled so the arrow stays in place, and the menu's page number is
 * raised by one; DynamicNextElement offers it only before the last page.
 */
package me.pririnex.beaconwarp.gui.elements;

import me.pririnex.beaconwarp.GuiAPI.Gui;
import me.pririnex.beaconwarp.GuiAPI.elements.GuiElement;
import me.pririnex.beaconwarp.util.GuiItems;

import org.bukkit.event.inventory.InventoryClickEvent;

public class NextPageElement extends GuiElement {

	public NextPageElement(int slot, Gui gui) {
		super(slot, gui);
		this.setItem(GuiItems.NEXT);
	}

	@Override
	public void click(InventoryClickEvent event) {
		super.click(event);
		event.setCancelled(true);

		getGui().setPageNumber(getGui().getPageNumber() + 1);
	}

}

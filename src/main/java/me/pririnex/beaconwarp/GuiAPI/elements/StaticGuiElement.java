/*
 * Element that plays the click sound and then cancels the click, so its item cannot be taken out
 * of or moved within the menu.
 */
package me.pririnex.beaconwarp.GuiAPI.elements;

import me.pririnex.beaconwarp.GuiAPI.Gui;

import org.bukkit.Sound;
import org.bukkit.event.inventory.InventoryClickEvent;

public class StaticGuiElement extends GuiElement {
    public StaticGuiElement(int slot, Gui gui) {
        super(slot, gui);
    }

    public StaticGuiElement(int slot, Gui gui, Sound clickSound) {
        super(slot, gui, clickSound);
    }

    @Override
    public void click(InventoryClickEvent event) {
        super.click(event);
        // Cancelling keeps the clicked item in its slot; the sound has already played.
        event.setCancelled(true);
    }
}

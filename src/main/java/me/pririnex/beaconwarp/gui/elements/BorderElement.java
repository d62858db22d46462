/*
 * Filler item for the menu's border slots, built as a static element with the item-break sound and
 * the border item.
 */
package me.pririnex.beaconwarp.gui.elements;

import me.pririnex.beaconwarp.GuiAPI.Gui;
import me.pririnex.beaconwarp.GuiAPI.elements.StaticGuiElement;
import me.pririnex.beaconwarp.util.GuiItems;

import org.bukkit.Sound;

public class BorderElement extends StaticGuiElement {
    public BorderElement(int slot, Gui gui) {
        super(slot, gui, Sound.ENTITY_ITEM_BREAK);
        this.setItem(GuiItems.BORDER);
    }

}

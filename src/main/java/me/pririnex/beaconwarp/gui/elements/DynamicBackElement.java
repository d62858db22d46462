/*
 * Slot that shows the back arrow only when the menu is past its first page; the condition is
 * recomputed on each getItem call, so it follows page changes without the element being rebuilt.
 */
package me.pririnex.beaconwarp.gui.elements;

import me.pririnex.beaconwarp.GuiAPI.Gui;
import me.pririnex.beaconwarp.GuiAPI.elements.DynamicGuiElement;
import me.pririnex.beaconwarp.GuiAPI.elements.GuiElement;

import org.bukkit.inventory.ItemStack;

public class DynamicBackElement extends DynamicGuiElement {
    public DynamicBackElement(int slot, Gui gui, boolean condition, GuiElement trueElement, GuiElement falseElement) {
        super(slot, gui, condition, trueElement, falseElement);
    }

    @Override
    public ItemStack getItem() {
        super.setCondition(getGui().getPageNumber() > 0);
        return super.getItem();
    }
}

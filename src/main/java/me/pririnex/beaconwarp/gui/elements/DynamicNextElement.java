/*
 * Slot that shows the next arrow only while a later page exists, recomputed on each getItem call;
 * with a page amount of 4 it shows on pages 0 to 2.
 */
package me.pririnex.beaconwarp.gui.elements;

import me.pririnex.beaconwarp.GuiAPI.Gui;
import me.pririnex.beaconwarp.GuiAPI.elements.DynamicGuiElement;
import me.pririnex.beaconwarp.GuiAPI.elements.GuiElement;

import org.bukkit.inventory.ItemStack;

public class DynamicNextElement extends DynamicGuiElement {
    public DynamicNextElement(int slot, Gui gui, boolean condition, GuiElement trueElement, GuiElement falseElement) {
        super(slot, gui, condition, trueElement, falseElement);
    }

    @Override
    public ItemStack getItem() {
        super.setCondition(getGui().getPageNumber() < getGui().getPageAmount()-1);
        return super.getItem();
    }
}

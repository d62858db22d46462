/*
 * Element that picks one of two elements with a boolean and hands item, click sound and click
 * handling to the chosen one. Changing the condition takes effect at the next draw. Whichever
 * element the condition selects must not be null.
 */
package me.pririnex.beaconwarp.GuiAPI.elements;

import me.pririnex.beaconwarp.GuiAPI.Gui;

import org.bukkit.Sound;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class DynamicGuiElement extends GuiElement {
    private boolean condition;
    private GuiElement trueElement;
    private GuiElement falseElement;

    public DynamicGuiElement(int slot, Gui gui, boolean condition, GuiElement trueElement, GuiElement falseElement) {
        super(slot, gui);
        this.condition = condition;
        this.trueElement = trueElement;
        this.falseElement = falseElement;
    }

    @Override
    public void click(InventoryClickEvent event) {
        // The sound played here comes from the overridden getClickSound, so it is the chosen
        // element's sound, or the Gui's default when that is null.
        super.click(event);
        if (condition) {
            trueElement.click(event);
        } else falseElement.click(event);

        // The whole Gui is redrawn after every click, so a condition changed during the click
        // shows at once; this requires getGui() to be set.
        getGui().draw();
    }

    @Override
    public ItemStack getItem() {
        if (condition) {
            return trueElement.getItem();
        }
        return falseElement.getItem();
    }

    @Override
    public Sound getClickSound() {
        if (condition) {
            return trueElement.getClickSound();
        }
        return falseElement.getClickSound();
    }

    public void setCondition(boolean condition) {
        this.condition = condition;
    }

    public void setTrueElement(GuiElement trueElement) {
        this.trueElement = trueElement;
    }

    public void setFalseElement(GuiElement falseElement) {
        this.falseElement = falseElement;
    }
}

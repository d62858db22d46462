/*
 * Element that holds an ordered list of child elements under one slot number, with helpers for
 * slices and copies. Clicks on the group do nothing. Slices share the original list, while copies
 * made with without() do not.
 */
package me.pririnex.beaconwarp.GuiAPI.elements;

import java.util.ArrayList;
import java.util.List;

import me.pririnex.beaconwarp.GuiAPI.Gui;

import org.bukkit.event.inventory.InventoryClickEvent;

public class GuiElementGroup extends GuiElement {
    private List<GuiElement> elements;

    /**
     * The varargs form copies the children into a new list and points each one at gui. The List
     * form keeps the caller's list itself and leaves the children's gui unchanged.
     */
    public GuiElementGroup(int slotInt, Gui gui, GuiElement... elements){
        super(slotInt, gui);
        this.elements = new ArrayList<>();
        for (GuiElement element : elements) {
            element.setGui(gui);
            this.elements.add(element);
        }
    }

    public GuiElementGroup(int slotInt, Gui gui, List<GuiElement> elements){
        super(slotInt, gui);
        this.elements = elements;
    }

    @Override
    public void click(InventoryClickEvent event) {
        // clicks on a group itself do nothing
    }

    public List<GuiElement> getElements() {
        return elements;
    }

    public void setElements(List<GuiElement> elements){
        this.elements = elements;
    }

    public GuiElement getElement(int index){
        return elements.get(index);
    }

    /**
     * subList is a view: from is inclusive and to exclusive, so (0, 9) gives the first nine.
     * Changes show through to the original list, and bounds outside the list throw
     * IndexOutOfBoundsException.
     */
    public GuiElementGroup getGroupStartingFromUntil(int from, int to){
        GuiElementGroup group = new GuiElementGroup(getSlotInt(), getGui(), getElements());
        group.setElements(getElements().subList(from, to));

        return group;
    }

    public boolean removeElement(GuiElement element) {
        return elements.remove(element);
    }

    /**
     * The list is copied, so the original group is unchanged; only the first equal occurrence is
     * removed.
     */
    public GuiElementGroup without(GuiElement element){
        GuiElementGroup group = new GuiElementGroup(getSlotInt(), getGui(), new ArrayList<>(getElements()));
        group.getElements().remove(element);

        return group;
    }
}

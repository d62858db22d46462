/*
 * Abstract base for a menu element: a fixed slot number, the Gui that owns it, an optional
 * ItemStack and an optional click sound. The base click only plays a sound, and subclasses add
 * cancelling, delegation or grouping. The owning Gui draws getItem() into the slot.
 */
package me.pririnex.beaconwarp.GuiAPI.elements;

import java.util.ArrayList;
import java.util.List;

import me.pririnex.beaconwarp.GuiAPI.Gui;

import org.bukkit.Sound;
import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public abstract class GuiElement {
    private final int slotInt;
    protected int[] slots = new int[0];
    protected Gui gui;
    /**
     * Null until setItem is called; getDescription and setDescription both need a non-null item
     * that has meta.
     */
    private ItemStack item;
    private Sound clickSound;

    public GuiElement(int slot, Gui gui) {
        this(slot, gui, null);
    }

    public GuiElement(int slot, Gui gui, Sound clickSound) {
        this.slotInt = slot;
        this.gui = gui;
        this.clickSound = clickSound;
    }

    public Sound getClickSound() {
        return clickSound;
    }

    public void setClickSound(Sound clickSound) {
        this.clickSound = clickSound;
    }

    public int getSlotInt() {
        return slotInt;
    }

    public ItemStack getItem() {
        return item;
    }

    public void setGui(Gui gui) {
        this.gui = gui;
    }

    public Gui getGui() {
        return gui;
    }

    public void setItem(ItemStack item) {
        this.item = item;
    }

    public List<String> getDescription(){
        return item.getItemMeta().getLore();
    }

    /**
     * The whole lore is replaced by the given lines; passing no strings leaves an empty lore.
     */
    public void setDescription(String... strings){
        ItemMeta meta = item.getItemMeta();
        List<String> lore = new ArrayList<>();

        for (String string : strings) lore.add(string);

        meta.setLore(lore);
        item.setItemMeta(meta);
    }

    public void click(InventoryClickEvent event){
        playSound(event.getWhoClicked());
    }

    /**
     * When this element has no sound of its own, the owning Gui's sound is used, so gui must be
     * set. World.playSound plays at volume 1 and pitch 1 at the player's location, so players
     * nearby hear it too.
     */
    public void playSound(HumanEntity humanEntity){
        if (getClickSound() == null) {
            humanEntity.getWorld().playSound(humanEntity.getLocation(), getGui().getClickSound(), 1, 1);
        } else humanEntity.getWorld().playSound(humanEntity.getLocation(), getClickSound(), 1, 1);
    }
}

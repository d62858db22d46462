/*
 * Chest-style menu of 27 slots that draws its GuiElements, keyed by slot number, into a separate
 * Inventory for each viewer. show() draws, opens the inventory and records the Gui in static
 * per-player maps: the last Gui shown and a history deque of Guis shown. The first draw for a
 * viewer creates that viewer's inventory and registers the GuiListener once. Later draws clear the
 * inventory and refill it. setPageNumber and DynamicGuiElement clicks trigger a redraw for every
 * viewer.
 */
package me.pririnex.beaconwarp.GuiAPI;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.pririnex.beaconwarp.BeaconWarp;
import me.pririnex.beaconwarp.GuiAPI.elements.GuiElement;
import me.pririnex.beaconwarp.GuiAPI.listeners.GuiListener;

import org.bukkit.Sound;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Gui {
    /**
     * The last Gui passed through show() for each player UUID, shared across all Gui instances.
     */
    private static final Map<UUID, Gui> GUI_MAP = new HashMap<>();
    /**
     * For each player, the Guis shown in order, with the newest at the tail.
     */
    private static final Map<UUID, ArrayDeque<Gui>> GUI_HISTORY = new HashMap<>();

    private final Sound CLICK_SOUND = Sound.UI_BUTTON_CLICK;
    private final BeaconWarp plugin;
    private final List<Listener> listeners = new ArrayList<>();
    /**
     * Only the length, 27, is read in this class; it sizes each created inventory as three rows of
     * nine.
     */
    protected final char[] slots = new char[]{0, 1,  2,  3,  4,  5,  6,  7,  8,
            9,  10, 11, 12, 13, 14, 15, 16, 17,
            18, 19, 20, 21, 22, 23, 24, 25, 26};
    private final Map<Integer, GuiElement> elements = new HashMap<>();
    /**
     * LinkedHashMap keeps creation order, so getInventory(null) returns the inventory created
     * first.
     */
    private Map<UUID, Inventory> inventories = new LinkedHashMap<>();
    private String title;
    private boolean listenersRegistered = false;
    private InventoryHolder owner = null;
    private int pageNumber = 0;
    /**
     * Only stored here; unlike setPageNumber, setting it causes no redraw.
     */
    private int pageAmount = 1;

    public Gui(BeaconWarp plugin, InventoryHolder owner, String title) {
        this(plugin, owner, title, new GuiElement[0]);
    }

    /**
     * If two elements report the same slot, the later one replaces the earlier. Unlike addElement,
     * this does not call setGui on them.
     */
    public Gui(BeaconWarp plugin, InventoryHolder owner, String title, GuiElement... elements) {
        this.plugin = plugin;
        this.owner = owner;
        this.title = title;
        // The listener is only created here; registerListeners hooks it into the server on the
        // first build.
        listeners.add(new GuiListener(this));

        if (elements.length != 0) {
            for (GuiElement element : elements) {
                this.elements.put(element.getSlotInt(), element);
            }
        }
    }

    /**
     * For a null viewer this gives the first inventory created, or null if none exists yet.
     */
    public Inventory getInventory(HumanEntity who) {
        if (who != null) {
            return inventories.get(who.getUniqueId());
        } else return inventories.isEmpty() ? null : inventories.values().iterator().next();
    }

    protected void addElement(int slotInt, GuiElement element) {
        element.setGui(this);
        elements.put(slotInt, element);
    }

    /**
     * This only removes the entry when this exact element sits under its own getSlotInt; an
     * element added with a different slotInt stays.
     */
    public boolean removeElement(GuiElement element) {
        return elements.remove(element.getSlotInt(), element);
    }

    public GuiElement removeElement(int slotInt) {
        return elements.remove(slotInt);
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        draw();
    }

    public int getPageAmount() {
        return pageAmount;
    }

    public void setPageAmount(int pageAmount) {
        this.pageAmount = pageAmount;
    }

    public BeaconWarp getPlugin() {
        return plugin;
    }

    /**
     * The flag keeps the listeners to one registration per Gui; a second registration would make
     * every click be handled twice.
     */
    private void registerListeners() {
        if (listenersRegistered) {
            return;
        }
        for (Listener listener : listeners) {
            plugin.getServer().getPluginManager().registerEvents(listener, plugin);
        }
        listenersRegistered = true;
    }

    private void build() {
        build(owner);
    }

    private void build(InventoryHolder who) {
        setOwner(owner);
        registerListeners();
    }

    private void setOwner(InventoryHolder owner) {
        this.owner = owner;
    }

    /**
     * Viewers who are not online are skipped, but their inventories stay in the map.
     */
    public void draw(){
        for (UUID playerId : inventories.keySet()) {
            Player player = plugin.getServer().getPlayer(playerId);
            if (player != null) {
                draw(player);
            }
        }
    }

    /**
     * Empty hook, run before each per-viewer draw, so a subclass can rebuild its elements first.
     */
    public void preDraw() {
    }

    /**
     * Only keys 0 to size - 1 are filled, so an element stored at slot 30 is never shown in the
     * 27-slot inventory.
     */
    private void draw(HumanEntity who) {
        preDraw();
        Inventory inventory = getInventory(who);
        if (inventory == null) {
            build();
            inventory = plugin.getServer().createInventory(who, slots.length, title);
            // A null viewer is stored under a null key, which LinkedHashMap allows.
            inventories.put(who == null ? null : who.getUniqueId(), inventory);
        } else {
            inventory.clear();
        }

        for (int i = 0; i < inventory.getSize(); i++) {
            GuiElement element = elements.get(i);
            if (element != null) {
                inventory.setItem(i, element.getItem());
            }
        }
    }

    public void close() {
        close(true);
    }

    public void close(boolean clearHistory) {
        for (Inventory inventory : inventories.values()) {
            // The viewer list is copied first because closeInventory changes the original list
            // while it is being walked.
            for (HumanEntity viewer : new ArrayList<>(inventory.getViewers())) {
                if (clearHistory) clearHistory(viewer);
                viewer.closeInventory();
            }
        }
    }

    /**
     * Returns the removed history, or a new empty deque when the player had none.
     */
    public static Deque<Gui> clearHistory(HumanEntity player) {
        if (GUI_HISTORY.containsKey(player.getUniqueId())) {
            return GUI_HISTORY.remove(player.getUniqueId());
        }
        return new ArrayDeque<>();
    }

    public Map<Integer, GuiElement> getElements() {
        return elements;
    }

    public void show(HumanEntity player, boolean checkOpen) {
        draw(player);

        // A CRAFTING view means only the player's own inventory is open. In that case the menu
        // opens at once with fresh history. Otherwise opening waits one tick and the history is
        // extended, so this Gui is stacked on the previous one.
        if (player.getOpenInventory().getType() != InventoryType.CRAFTING) {
            plugin.getServer().getScheduler().runTask(plugin, () -> {
                Inventory inventory = getInventory(player);
                if (inventory != null) {
                    addHistory(player, this);
                    player.openInventory(inventory);
                }
            });
        } else {
            Inventory inventory = getInventory(player);
            if (inventory != null) {
                clearHistory(player);
                addHistory(player, this);
                player.openInventory(inventory);
            }
        }
        // This is set at once, even when the opening is deferred to the next tick.
        GUI_MAP.put(player.getUniqueId(), this);
    }

    /**
     * putIfAbsent must come first because getHistory returns a detached deque when none is stored.
     * The same Gui is not pushed twice in a row: with history [A], showing A again leaves [A],
     * while showing B gives [A, B].
     */
    public static void addHistory(HumanEntity player, Gui gui) {
        GUI_HISTORY.putIfAbsent(player.getUniqueId(), new ArrayDeque<>());
        Deque<Gui> history = getHistory(player);
        if (history.peekLast() != gui) {
            history.add(gui);
        }
    }

    public static Deque<Gui> getHistory(HumanEntity player) {
        return GUI_HISTORY.getOrDefault(player.getUniqueId(), new ArrayDeque<>());
    }

    public InventoryHolder getOwner() {
        return owner;
    }

    public Sound getClickSound() {
        return CLICK_SOUND;
    }

    /**
     * Null for a player who has never been shown a Gui through show().
     */
    public static Gui getLastGuiOf(Player player) {
        return GUI_MAP.get(player.getUniqueId());
    }
}

package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for the Bukkit API: someone in a world who has permissions, gets messages and sounds,
 * has an inventory of their own and looks at one other inventory at a time.
 */
public class HumanEntity implements InventoryHolder {
    private final UUID uniqueId = UUID.randomUUID();
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final List<String> messages = new ArrayList<>();
    private final List<Sound> heard = new ArrayList<>();
    private Location location;
    private final Inventory inventory = new Inventory(36, "Inventory");
    private InventoryView openInventory = new InventoryView(this, null);

    public HumanEntity(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location.clone();
    }

    public World getWorld() {
        return location.getWorld();
    }

    public boolean teleport(Location location) {
        // This always succeeds here, whereas Bukkit may refuse a teleport and return false.
        this.location = location.clone();
        return true;
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public boolean hasPermission(String permission) {
        // Only granted names count here. Bukkit also applies each permission's default and the
        // player's op status.
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public void hear(Sound sound) {
        heard.add(sound);
    }

    public List<Sound> getHeard() {
        return heard;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }

    /**
     * An inventory that is already open is closed first. As on a server, this is refused off the
     * main thread.
     */
    public void openInventory(Inventory inventory) {
        if (!Bukkit.isPrimaryThread()) {
            throw new IllegalStateException("inventory opened off the main thread");
        }
        closeInventory();
        inventory.getViewers().add(this);
        openInventory = new InventoryView(this, inventory);
    }

    /**
     * Tells the listeners, then goes back to the player's own inventory.
     */
    public void closeInventory() {
        Inventory top = openInventory.getTopInventory();
        if (top == null) {
            return;
        }
        Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, top));
        top.getViewers().remove(this);
        openInventory = new InventoryView(this, null);
    }
}

package org.bukkit;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Stand-in for the Minecraft server: the default worlds "world", "world_nether" and "world_the_end",
 * the players, plug-ins and scheduler. Plug-in data lives under plugins/ in the server's folder.
 * The thread that makes it is the main thread.
 */
public class Server {
    private final File folder;
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<UUID, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Thread mainThread = Thread.currentThread();

    public Server(File folder) {
        this.folder = folder;
        for (String name : List.of("world", "world_nether", "world_the_end")) {
            worlds.put(name, new World(name));
        }
        Bukkit.setServer(this);
    }

    public File getFolder() {
        return folder;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public boolean isPrimaryThread() {
        return Thread.currentThread() == mainThread;
    }

    public Player addPlayer(String name) {
        Player player = new Player(name, new Location(getWorld("world"), 0, 17, 0));
        players.put(player.getUniqueId(), player);
        return player;
    }

    public Player getPlayer(UUID id) {
        return players.get(id);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * The owner is not kept: nothing asks an inventory for it here.
     */
    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }
}

/*
 * Bukkit plugin entry point that keeps warp entries in a concurrent map keyed by block Location,
 * so every listener sees one shared set of warps. On enable it fills the map from the top-level
 * keys of config.yml and then registers the listeners that read and change the map. On disable it
 * rewrites config.yml from the map. Each config entry pairs a world-and-coordinates key with the
 * string form of a WarpElement.
 */
package me.pririnex.beaconwarp;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import me.pririnex.beaconwarp.gui.elements.WarpElement;
import me.pririnex.beaconwarp.listener.PlayerBeaconBreak;
import me.pririnex.beaconwarp.listener.PlayerBeaconPlace;
import me.pririnex.beaconwarp.listener.PlayerChat;
import me.pririnex.beaconwarp.listener.PlayerRightClickBeacon;
import me.pririnex.beaconwarp.listener.PlayerSneakRightClick;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class BeaconWarp extends JavaPlugin {
    private ConcurrentHashMap<Location, WarpElement> warpElements;

    /**
     * The map is created here, before onEnable runs, so it already exists when loading and the
     * listeners first touch it.
     */
    public BeaconWarp() {
        warpElements = new ConcurrentHashMap<>();
    }

    @Override
    public void onEnable() {
        // Loading comes before registering, so a listener never handles an event while the map is
        // still empty.
        loadConfigFile();
        registerEvents();
    }

    @Override
    public void onDisable() {
        saveConfigFiles();
    }

    private void registerEvents() {
        PluginManager pm = Bukkit.getPluginManager();
        pm.registerEvents(new PlayerRightClickBeacon(this), this);
        pm.registerEvents(new PlayerBeaconPlace(this), this);
        pm.registerEvents(new PlayerBeaconBreak(this), this);
        pm.registerEvents(new PlayerChat(), this);
        pm.registerEvents(new PlayerSneakRightClick(), this);
    }

    private void loadConfigFile() {
        World world = Bukkit.getServer().getWorld("world");
        Location location = new Location(world, 0, 16, 0);
        // A fixed spawn entry in world "world" at 0, 16, 0 always goes in first; a config key with
        // the same world and coordinates replaces it, because both Locations have zero yaw and
        // pitch and so are equal.
        warpElements.put(location, new WarpElement(0, null, "Spawn", null, location));

        ConfigurationSection config = this.getConfig().getConfigurationSection("");

        // Each key has the form world_x_y_z, for example "world_nether_10_64_-3"; only the last
        // three underscores split, so a world name may hold underscores. A key with fewer than four
        // parts throws on keyParts[3].
        for (String key : config.getKeys(false)) {
            String[] keyParts = key.split(WarpElement.LOCATION_SEPARATOR);
            // extract location string
            Location loc = new Location(this.getServer().getWorld(keyParts[0]), Double.parseDouble(keyParts[1]), Double.parseDouble(keyParts[2]), Double.parseDouble(keyParts[3]));
            // The value is the string that saveConfigFiles wrote with element.toString(), turned
            // back into a warp by WarpElement.fromString.
            WarpElement warpElement = WarpElement.fromString(this.getConfig().getString(key), this);

            warpElements.put(loc, warpElement);
        }
    }

    private void saveConfigFiles() {
        File configFile = new File(getDataFolder(), "config.yml");
        // Deleting the file and restoring the default config means keys of warps no longer in the
        // map do not survive into the new file.
        configFile.delete();
        saveDefaultConfig();
        reloadConfig();

        for (WarpElement element : warpElements.values()) {
            // Block coordinates are integers, so world "world" at block 10, 64, -3 gives
            // "world_10_64_-3", and loading parses "10" back into 10.0.
            String key = element.getLocation().getWorld().getName() + "_" + element.getLocation().getBlockX() + "_" + element.getLocation().getBlockY() + "_" + element.getLocation().getBlockZ();
            this.getConfig().set(key, element.toString());
        }

        // Nothing reaches disk until this call; the set calls above only change the in-memory
        // config.
        saveConfig();
    }

    /**
     * A lookup only matches a Location equal in world, x, y, z, yaw and pitch, so callers must
     * pass the same values the entry was stored under; otherwise the result is null.
     */
    public WarpElement getWarpFromMap(Location location) {
        if (getWarpElements().containsKey(location)) {
            return getWarpElements().get(location);
        }

        return null;
    }

    /**
     * This is the live map, not a copy; whatever listeners put in or remove is what
     * saveConfigFiles writes out.
     */
    public ConcurrentHashMap<Location, WarpElement> getWarpElements() {
        return this.warpElements;
    }
}

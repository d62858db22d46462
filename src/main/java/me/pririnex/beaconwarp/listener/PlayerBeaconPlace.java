/*
 * Registers every placed beacon in the plugin's warp element map under its block location, the
 * same key the break listener later removes.
 */
package me.pririnex.beaconwarp.listener;

import me.pririnex.beaconwarp.BeaconWarp;
import me.pririnex.beaconwarp.gui.elements.WarpElement;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;

public class PlayerBeaconPlace implements Listener {

    private BeaconWarp plugin;

    public PlayerBeaconPlace(BeaconWarp plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onBeaonPlace(BlockPlaceEvent event) {

        if (!event.getBlock().getType().equals(Material.BEACON)) {
            return;
        }

        // The new entry starts with no GUI, title or icon material.
        plugin.getWarpElements().put(event.getBlock().getLocation(),
                new WarpElement(0, null, null, null, event.getBlock().getLocation()));

    }

}

/*
 * Removes a mined beacon's entry from the plugin's warp element map, which is keyed by block
 * location, so a beacon registered on placement stops being a warp once broken.
 */
package me.pririnex.beaconwarp.listener;

import me.pririnex.beaconwarp.BeaconWarp;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class PlayerBeaconBreak implements Listener {

    private BeaconWarp plugin;

    public PlayerBeaconBreak(BeaconWarp plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerBeaconBreak(BlockBreakEvent event) {
        if (!event.getBlock().getType().equals(Material.BEACON)) {
            return;
        }

        // Breaking a beacon that never got an entry leaves the map untouched.
        if (!plugin.getWarpElements().containsKey(event.getBlock().getLocation())) {
            return;
        }

        plugin.getWarpElements().remove(event.getBlock().getLocation());

    }

}

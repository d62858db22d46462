/*
 * Opens a fresh MainGui for the clicked beacon's location when a sneaking player right-clicks a
 * beacon block, and replaces the beacon's own interaction.
 */
package me.pririnex.beaconwarp.listener;

import me.pririnex.beaconwarp.BeaconWarp;
import me.pririnex.beaconwarp.gui.EditType;
import me.pririnex.beaconwarp.gui.MainGui;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerRightClickBeacon implements Listener {

    private BeaconWarp plugin;

    public PlayerRightClickBeacon(BeaconWarp plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onRightClickBlock(PlayerInteractEvent event) {
        if (!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
            return;
        }

        // getClickedBlock is non-null here because the action is RIGHT_CLICK_BLOCK.
        if (!event.getClickedBlock().getType().equals(Material.BEACON)) {
            return;
        }

        if (!event.getPlayer().isSneaking()) {
            return;
        }

        // In ICON mode the sneak click belongs to icon picking, so no menu opens.
        if (MainGui.getPlayerEditMap().containsKey(event.getPlayer()) && MainGui.getPlayerEditMap().get(event.getPlayer()).equals(EditType.ICON)) {
            return;
        }

        // Cancelling stops the default beacon interaction from also running.
        event.setCancelled(true);

        Location location = event.getClickedBlock().getLocation();
        MainGui gui = new MainGui(plugin, event.getPlayer(), location);
        gui.show(event.getPlayer(), false);

    }

}

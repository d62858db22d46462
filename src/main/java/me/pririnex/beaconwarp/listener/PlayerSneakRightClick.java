package me.pririnex.beaconwarp.listener;

import me.pririnex.beaconwarp.GuiAPI.Gui;
import me.pririnex.beaconwarp.gui.EditType;
import me.pririnex.beaconwarp.gui.MainGui;
import me.pririnex.beaconwarp.gui.elements.WarpElement;
import me.pririnex.beaconwarp.util.Text;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * In ICON edit mode, a sneak right-click with an item in hand makes that item's material the warp
 * icon; a right-click without sneaking cancels the edit.
 */
public class PlayerSneakRightClick implements Listener {

    @EventHandler
    public void onRightClick(PlayerInteractEvent event) {

        if (!MainGui.getPlayerEditMap().containsKey(event.getPlayer()))
            return;

        if (!MainGui.getPlayerEditMap().get(event.getPlayer()).equals(EditType.ICON))
            return;

        if (!event.getAction().equals(Action.RIGHT_CLICK_AIR) && !event.getAction().equals(Action.RIGHT_CLICK_BLOCK)
        ) {
            return;
        }

        // A right-click without sneaking leaves ICON mode and keeps the icon.
        if (!event.getPlayer().isSneaking()) {
            MainGui.getPlayerEditMap().remove(event.getPlayer());
            event.getPlayer().sendMessage(Text.warpPrefix() + "You cancelled setting the icon for this warp.");
            return;
        }

        // A sneak right-click with an empty hand keeps the player in ICON mode.
        if (event.getItem() == null)
            return;

        // Edit mode is cleared before the GUI lookup, so the player leaves ICON mode even if no
        // MainGui is found.
        event.setCancelled(true);
        MainGui.getPlayerEditMap().remove(event.getPlayer());

        MainGui gui = null;

        if (Gui.getLastGuiOf(event.getPlayer()) instanceof MainGui) {
            gui = (MainGui) Gui.getLastGuiOf(event.getPlayer());
        }

        if (gui == null) {
            return;
        }

        // The new entry keeps the current title and location; only the material comes from the
        // held item.
        gui.getPlugin().getWarpElements().put(gui.getCurrentWarp().getLocation(),
                new WarpElement(0, gui, gui.getCurrentWarp().getTitle(), event.getItem().getType(), gui.getCurrentWarp().getLocation()));

        gui.show(event.getPlayer(), false);

    }

}

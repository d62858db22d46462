/*
 * Lets a player in NAME edit mode rename a warp through chat. The message is intercepted and,
 * unless it is "cancel", becomes the title of a fresh warp element for the player's last MainGui.
 * That GUI then reopens and the player's edit mode is cleared.
 */
package me.pririnex.beaconwarp.listener;

import me.pririnex.beaconwarp.GuiAPI.Gui;
import me.pririnex.beaconwarp.gui.EditType;
import me.pririnex.beaconwarp.gui.MainGui;
import me.pririnex.beaconwarp.gui.elements.WarpElement;
import me.pririnex.beaconwarp.util.Text;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PlayerChat implements Listener {

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();

        if (!MainGui.getPlayerEditMap().containsKey(player)) {
            return;
        }

        if (!MainGui.getPlayerEditMap().get(player).equals(EditType.NAME)) {
            return;
        }
        // Cancelling keeps the typed name, or "cancel", out of public chat.
        event.setCancelled(true);
        if (event.getMessage().equalsIgnoreCase("cancel")) {
            event.getPlayer().sendMessage(Text.warpPrefix() + "You cancelled setting the name for this warp.");
            MainGui.getPlayerEditMap().remove(player);
            return;
        }
        MainGui gui = null;
        if (Gui.getLastGuiOf(player) instanceof MainGui) {
            gui = (MainGui) Gui.getLastGuiOf(player);
        }

        // Without a MainGui to edit, the message stays swallowed and the player remains in NAME
        // mode.
        if (gui == null) {
            return;
        }

        // Chat arrives on an async thread, so the rest runs on the main thread at the next tick.
        MainGui editedGui = gui;
        gui.getPlugin().getServer().getScheduler().runTask(gui.getPlugin(), () -> {
            // The replacement keeps the current icon material and location, and '&' codes are
            // translated, so "&6Spawn" becomes a gold "Spawn".
            editedGui.getPlugin().getWarpElements().put(editedGui.getCurrentWarp().getLocation(),
                    new WarpElement(0, editedGui, ChatColor.translateAlternateColorCodes('&', event.getMessage()),
                            editedGui.getCurrentWarp().getItem().getType(), editedGui.getCurrentWarp().getLocation()));

            editedGui.show(event.getPlayer(), false);

            if (MainGui.getPlayerEditMap().containsKey(player)) {
                MainGui.getPlayerEditMap().remove(player);
            }
        });

    }

}

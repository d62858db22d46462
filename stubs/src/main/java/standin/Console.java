package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryAction;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryDragEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in console for the Minecraft server, not the server itself: it starts the stand-in server
 * with one player and a plug-in jar, and plays the host's part for what the player types. After
 * each command it prints what the player got: messages, sounds, teleports and the open menu.
 */
public class Console {
    private static final String COMMANDS = "commands: place X Y Z [MATERIAL], break X Y Z, sneak on|off,"
            + " hold MATERIAL|nothing, rightclick X Y Z|air, click SLOT left|right (past the menu: own inventory),"
            + " drag SLOT, chat TEXT, close, grant PERMISSION, stop\n";

    private final Server server;
    private final Player player;

    public Console(Server server) {
        this.server = server;
        this.player = server.addPlayer("Steve");
    }

    /**
     * Arguments: the plug-in jar, then the server folder (default "server").
     */
    public static void main(String[] args) throws Exception {
        Server server = new Server(new File(args.length > 1 ? args[1] : "server"));
        Console console = new Console(server);
        URL jar = new File(args[0]).toURI().toURL();
        server.getPluginManager().loadPlugin(new URLClassLoader(new URL[] {jar}, Console.class.getClassLoader()));
        System.out.print(COMMANDS);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            System.out.print(console.run(line));
        }
        server.getPluginManager().disablePlugins();
        System.out.println("stopped");
    }

    public Player getPlayer() {
        return player;
    }

    public String run(String line) {
        String[] words = line.trim().split("\\s+");
        Location before = player.getLocation();
        StringBuilder out = new StringBuilder();
        try {
            switch (words[0]) {
                case "place" -> {
                    Block block = block(words);
                    block.setType(words.length > 4 ? Material.valueOf(words[4]) : Material.BEACON);
                    // The block is placed before the event, and a cancel leaves it there, unlike a
                    // Bukkit server, which puts the old block back when a listener cancels the
                    // place event.
                    call(new BlockPlaceEvent(block));
                }
                case "break" -> {
                    Block block = block(words);
                    if (!call(new BlockBreakEvent(block)).isCancelled()) {
                        block.setType(Material.AIR);
                    }
                }
                case "sneak" -> player.setSneaking(words[1].equals("on"));
                case "hold" -> player.setItemInHand(words[1].equals("nothing") ? null : new ItemStack(Material.valueOf(words[1])));
                case "rightclick" -> {
                    boolean air = words[1].equals("air");
                    // The event fires for a right click on air even with an empty hand, unlike a
                    // Bukkit server, where an empty-handed click on air fires no event.
                    call(new PlayerInteractEvent(player, air ? Action.RIGHT_CLICK_AIR : Action.RIGHT_CLICK_BLOCK,
                            player.getItemInHand(), air ? null : block(words)));
                }
                case "click" -> {
                    Inventory menu = menu();
                    int slot = Integer.parseInt(words[1]);
                    // The slots after the menu's are the player's own, from the held item in slot 0 on.
                    Inventory clicked = slot < menu.getSize() ? menu : player.getInventory();
                    // After the event, nothing moves whether or not it is cancelled, unlike a
                    // Bukkit server, where an uncancelled pickup takes the slot's item onto the
                    // cursor.
                    call(new InventoryClickEvent(player, menu, clicked, clicked == menu ? slot : slot - menu.getSize(),
                            words.length > 2 && words[2].equals("right") ? InventoryAction.PICKUP_HALF : InventoryAction.PICKUP_ALL));
                }
                case "drag" -> {
                    ItemStack item = player.getItemInHand();
                    if (item == null) {
                        throw new IllegalStateException("nothing in hand");
                    }
                    Inventory menu = menu();
                    // Unless a listener cancels it, the held item is laid into the slot.
                    if (!call(new InventoryDragEvent(player, menu)).isCancelled()) {
                        menu.setItem(Integer.parseInt(words[1]), item);
                        player.setItemInHand(null);
                    }
                }
                case "chat" -> {
                    String message = line.trim().substring("chat".length()).trim();
                    // As on a server, chat reaches the listeners on a thread of its own.
                    AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, message);
                    CompletableFuture.runAsync(() -> call(chat)).join();
                    if (!chat.isCancelled()) {
                        out.append("chat: <").append(player.getName()).append("> ").append(message).append('\n');
                    }
                }
                case "close" -> player.getOpenInventory().close();
                case "grant" -> player.addPermission(words[1]);
                default -> out.append(COMMANDS);
            }
        } catch (RuntimeException e) {
            out.append("could not run '").append(line.trim()).append("': ").append(e.getMessage()).append('\n');
        }
        server.getScheduler().tick();
        report(out, before);
        return out.toString();
    }

    private void report(StringBuilder out, Location before) {
        for (String message : player.getMessages()) {
            out.append("message: ").append(ChatColor.stripColor(message)).append('\n');
        }
        for (Sound sound : player.getHeard()) {
            out.append("sound: ").append(sound).append('\n');
        }
        player.getMessages().clear();
        player.getHeard().clear();
        if (!player.getLocation().equals(before)) {
            out.append("teleport: ").append(player.getLocation()).append('\n');
        }
        Inventory menu = player.getOpenInventory().getTopInventory();
        if (menu == null) {
            return;
        }
        out.append("menu: ").append(player.getOpenInventory().getTitle()).append('\n');
        for (int slot = 0; slot < menu.getSize(); slot++) {
            ItemStack item = menu.getItem(slot);
            if (item != null) {
                ItemMeta meta = item.getItemMeta();
                out.append("  slot ").append(slot).append(": ").append(item.getType());
                if (meta.getDisplayName() != null) {
                    out.append(" \"").append(ChatColor.stripColor(meta.getDisplayName())).append('"');
                }
                List<String> lore = meta.getLore() == null ? List.of() : meta.getLore();
                for (String loreLine : lore) {
                    if (!loreLine.isEmpty()) {
                        out.append(" | ").append(ChatColor.stripColor(loreLine));
                    }
                }
                out.append('\n');
            }
        }
    }

    private Block block(String[] words) {
        return server.getWorld("world").getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]),
                Integer.parseInt(words[3]));
    }

    private Inventory menu() {
        Inventory menu = player.getOpenInventory().getTopInventory();
        if (menu == null) {
            throw new IllegalStateException("no menu is open");
        }
        return menu;
    }

    private <T extends Event> T call(T event) {
        server.getPluginManager().callEvent(event);
        return event;
    }
}

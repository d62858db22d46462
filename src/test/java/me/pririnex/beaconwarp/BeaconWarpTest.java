/*
 * Drives the plug-in through console commands and checks what it leaves behind: warps in its map,
 * the open menu's items, the player's position and the saved config.yml. Each test gets a fresh
 * temporary folder, server and loaded plug-in from start, and stop disables the plug-in
 * afterwards. Menu checks strip colour codes from display names and first lore lines, so they
 * compare plain text.
 */
package me.pririnex.beaconwarp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.Set;

import me.pririnex.beaconwarp.GuiAPI.Gui;
import me.pririnex.beaconwarp.gui.elements.WarpElement;
import me.pririnex.beaconwarp.warp.Warp;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/**
 * The plug-in's jobs, as the stand-in server loads it from plugin.yml and the stand-in console
 * plays the player's part.
 */
class BeaconWarpTest {
    @TempDir
    File folder;

    private Server server;
    private Console console;
    private BeaconWarp plugin;

    @BeforeEach
    void start() throws Exception {
        // Plug-in data is kept under this temp folder, so calling start again on the same folder,
        // as the restart test does, reloads what the disabled plug-in saved.
        server = new Server(folder);
        console = new Console(server);
        plugin = (BeaconWarp) server.getPluginManager().loadPlugin(getClass().getClassLoader());
    }

    @AfterEach
    void stop() {
        server.getPluginManager().disablePlugins();
    }

    /**
     * Joins the console's replies to all commands, so a test can find a message from any of them
     * with contains.
     */
    private String run(String... commands) {
        StringBuilder out = new StringBuilder();
        for (String command : commands) {
            out.append(console.run(command));
        }
        return out.toString();
    }

    /**
     * Null when the plug-in has no warp at that block of the main world.
     */
    private WarpElement warpAt(int x, int y, int z) {
        return plugin.getWarpFromMap(new Location(server.getWorld("world"), x, y, z));
    }

    private Inventory menu() {
        return console.getPlayer().getOpenInventory().getTopInventory();
    }

    private String name(int slot) {
        return ChatColor.stripColor(menu().getItem(slot).getItemMeta().getDisplayName());
    }

    private String lore(int slot) {
        return ChatColor.stripColor(menu().getItem(slot).getItemMeta().getLore().get(0));
    }

    @Test
    void warpsComeBackAfterRestart() throws Exception {
        // Builds a renamed warp with a diamond icon; disabling then writes config.yml, keyed by
        // world and block coordinates.
        run("grant beaconwarp.edit", "place 10 64 -3", "sneak on", "rightclick 10 64 -3",
                "click 4 left", "chat &aHome, sweet", "click 4 right", "hold DIAMOND", "rightclick air");
        server.getPluginManager().disablePlugins();
        Path config = folder.toPath().resolve("plugins/BeaconWarp/config.yml");
        assertTrue(Files.readString(config).contains("world_10_64_-3:"));
        // Appends two hand-written entries: one whose material matches no Material, which must
        // load with the BEACON icon, and one that must load into world_nether although that
        // world's name contains an underscore.
        Files.writeString(config, "world_1_2_3: '{[title:Old],[material:NO_SUCH],[location:world_1.0_2.0_3.0]}'\n"
                + "world_nether_1_2_3: '{[title:Nether],[material:BEACON],[location:world_nether_1.0_2.0_3.0]}'\n",
                StandardOpenOption.APPEND);

        start();

        assertEquals("§aHome, sweet", warpAt(10, 64, -3).getTitle());
        assertEquals(Material.DIAMOND, warpAt(10, 64, -3).getItem().getType());
        // The Spawn warp at 0, 16, 0 exists without being placed; it is why the counts and menu
        // lists below include one extra warp.
        assertEquals("Spawn", warpAt(0, 16, 0).getTitle());
        assertEquals("Old", warpAt(1, 2, 3).getTitle());
        assertEquals(Material.BEACON, warpAt(1, 2, 3).getItem().getType());
        assertEquals("Nether", plugin.getWarpFromMap(new Location(server.getWorld("world_nether"), 1, 2, 3)).getTitle());
    }

    @Test
    void placingBeaconMakesWarpAndBreakingRemovesIt() {
        run("place 5 70 -2", "place 6 70 -2 STONE");
        // An unnamed warp's title is its coordinates joined by dashes, so a z of -2 gives the
        // double dash.
        assertEquals("5-70--2", warpAt(5, 70, -2).getTitle());
        assertNull(warpAt(6, 70, -2));

        run("break 6 70 -2");
        // Breaking a block that is not a beacon removes nothing, so the count stays at Spawn plus
        // the beacon.
        assertEquals(2, plugin.getWarpElements().size());
        run("break 5 70 -2");
        assertNull(warpAt(5, 70, -2));
        assertEquals(1, plugin.getWarpElements().size());
    }

    @Test
    void sneakRightClickOnBeaconOpensMenu() {
        run("place 1 1 1", "place 2 2 2", "rightclick 1 1 1");
        assertNull(menu());

        run("sneak on", "rightclick 1 1 1");
        assertEquals("Warp", console.getPlayer().getOpenInventory().getTitle());
        assertEquals("1-1-1", name(4));
        // The menu lists every warp but the clicked one, from slot 10; sets are compared because
        // the order of the two is not checked.
        assertEquals(Set.of("Location: 0, 16, 0", "Location: 2, 2, 2"), Set.of(lore(10), lore(11)));
        assertNull(menu().getItem(12));

        Gui.getLastGuiOf(console.getPlayer()).close();
        assertNull(menu());
    }

    @Test
    void clickingWarpTeleportsWithPermission() {
        run("place 3 3 3", "sneak on", "rightclick 3 3 3");
        Location start = console.getPlayer().getLocation();
        // Without beaconwarp.teleport the click does nothing.
        run("click 10");
        assertEquals(start, console.getPlayer().getLocation());

        console.getPlayer().getInventory().setItem(10, new ItemStack(Material.DIAMOND));
        // Even with the permission, clicking slot 37, with a diamond put in the player's own slot
        // 10, does not teleport.
        run("grant beaconwarp.teleport", "click 37");
        assertEquals(start, console.getPlayer().getLocation());
        run("click 10");
        // Spawn at block 0, 16, 0 is reached at 0.5, 17, 0.5: centred on the block and one above
        // it.
        assertEquals(new Location(server.getWorld("world"), 0.5, 17, 0.5), console.getPlayer().getLocation());
    }

    @Test
    void nextAndBackPageThroughMoreThanSevenWarps() {
        // Nine beacons plus Spawn make ten warps; the menu of one beacon shows the other nine,
        // seven at a time in slots 10 to 16.
        for (int x = 1; x <= 9; x++) {
            run("place " + x + " 5 0");
        }
        run("sneak on", "rightclick 1 5 0");
        String second = lore(11);
        assertEquals("NEXT", name(17));
        assertEquals(" ", name(9));

        // NEXT shifts the list by one warp, not by a page: the second warp moves from slot 11 to
        // 10. After two shifts the window shows the third to the ninth warp, the last, so slot 17
        // goes blank.
        run("click 17");
        assertEquals(second, lore(10));
        assertEquals("BACK", name(9));
        run("click 17");
        assertEquals(" ", name(17));

        run("click 9", "click 9");
        assertEquals(second, lore(11));
        assertEquals(" ", name(9));
    }

    @Test
    void editorRenamesWarpByChat() {
        run("place 4 4 4", "sneak on", "rightclick 4 4 4", "click 4 left");
        // Without beaconwarp.edit the click starts no edit, so the chat line goes out as typed and
        // the title is kept.
        assertTrue(run("chat &6Base").contains("chat: <Steve> &6Base"));
        assertEquals("4-4-4", warpAt(4, 4, 4).getTitle());

        run("grant beaconwarp.edit", "click 4 left");
        // Starting a rename closes the menu; the next chat line, with its & codes turned into §,
        // becomes the title, and the menu comes back showing it.
        assertNull(menu());
        run("chat &6Base");
        assertEquals("§6Base", warpAt(4, 4, 4).getTitle());
        assertEquals("Base", name(4));

        // Chatting CANCEL ends the rename with a message and leaves the title as it was.
        assertTrue(run("click 4 left", "chat CANCEL").contains("You cancelled setting the name for this warp."));
        assertEquals("§6Base", warpAt(4, 4, 4).getTitle());
    }

    @Test
    void editorSetsIconFromHeldItem() {
        // The first right click in air holds nothing and does not end the edit; the diamond held
        // next becomes the icon, both in the map and in menu slot 4.
        run("grant beaconwarp.edit", "place 4 4 4", "sneak on", "rightclick 4 4 4", "click 4 right", "rightclick air");
        run("hold DIAMOND", "rightclick air");
        assertEquals(Material.DIAMOND, warpAt(4, 4, 4).getItem().getType());
        assertEquals(Material.DIAMOND, menu().getItem(4).getType());
    }

    @Test
    void rightClickWithoutSneakingCancelsIconEdit() {
        run("grant beaconwarp.edit", "place 4 4 4", "sneak on", "rightclick 4 4 4", "click 4 right", "sneak off",
                "hold DIAMOND");
        // A right click while not sneaking cancels the icon edit, so the later sneaking click sets
        // nothing and the beacon icon stays.
        assertTrue(run("rightclick air").contains("You cancelled setting the icon for this warp."));
        run("sneak on", "rightclick air");
        assertEquals(Material.BEACON, warpAt(4, 4, 4).getItem().getType());
    }

    @Test
    void dragAcrossMenuIsCancelled() {
        // Only Spawn is listed, in slot 10, so slot 11 is empty; the cancelled drag leaves it
        // empty and keeps the diamond in hand.
        run("place 4 4 4", "sneak on", "rightclick 4 4 4", "hold DIAMOND", "drag 11");
        assertNull(menu().getItem(11));
        assertEquals(Material.DIAMOND, console.getPlayer().getItemInHand().getType());
    }

    @Test
    void warpIsFoundAgainFromItsIcon() {
        World world = server.getWorld("world");
        Warp warp = new Warp(new Location(world, 10, 64, -5));
        // The warp is added to the static list by hand, then looked up by its icon and world,
        // which must give back the same instance.
        Warp.getWarplist().add(warp);
        assertSame(warp, Warp.get(warp.getItem(), world));
    }
}

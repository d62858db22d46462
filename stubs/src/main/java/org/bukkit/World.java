package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

/**
 * Stand-in for a Minecraft world: its blocks by position, all air until set.
 */
public class World {
    private final String name;
    private final Map<Location, Block> blocks = new HashMap<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(new Location(this, x, y, z), Block::new);
    }

    /**
     * Every player in this world hears the sound.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Range, volume and pitch are ignored here, unlike in Bukkit.
        for (Player player : Bukkit.getServer().getOnlinePlayers()) {
            if (player.getWorld() == this) {
                player.hear(sound);
            }
        }
    }
}

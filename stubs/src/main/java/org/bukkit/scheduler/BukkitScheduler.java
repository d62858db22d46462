package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the server's scheduler: a task runs on the next tick.
 */
public class BukkitScheduler {
    private final List<Runnable> nextTick = new ArrayList<>();

    public void runTask(JavaPlugin plugin, Runnable task) {
        // The plugin is ignored here; Bukkit rejects a task from a disabled one.
        nextTick.add(task);
    }

    /**
     * Runs the tasks that were waiting; those they add wait for the tick after.
     */
    public void tick() {
        List<Runnable> tasks = new ArrayList<>(nextTick);
        nextTick.clear();
        tasks.forEach(Runnable::run);
    }
}

package org.bukkit.event;

/**
 * Stand-in for the Bukkit API: something that happened, which a handler may cancel.
 */
public abstract class Event {
    private boolean cancelled;

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}

package org.bukkit.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the Bukkit API: the handlers of one event type, called in priority order and, within
 * a priority, in the order they were registered.
 */
public class HandlerList {
    private static final Map<Class<?>, HandlerList> LISTS = new HashMap<>();

    private final List<Handler> handlers = new ArrayList<>();

    private record Handler(Listener listener, Method method, EventPriority priority, JavaPlugin plugin) {
    }

    public static HandlerList of(Class<?> eventType) {
        return LISTS.computeIfAbsent(eventType, type -> new HandlerList());
    }

    public void register(Listener listener, Method method, EventPriority priority, JavaPlugin plugin) {
        method.setAccessible(true);
        handlers.add(new Handler(listener, method, priority, plugin));
    }

    public void unregister(Listener listener) {
        handlers.removeIf(handler -> handler.listener == listener);
    }

    public static void unregisterAll(JavaPlugin plugin) {
        for (HandlerList list : LISTS.values()) {
            list.handlers.removeIf(handler -> handler.plugin == plugin);
        }
    }

    /**
     * A handler that throws is reported and the others still run, as on a server.
     */
    public void call(Event event) {
        List<Handler> ordered = new ArrayList<>(handlers);
        ordered.sort(Comparator.comparing(Handler::priority));
        for (Handler handler : ordered) {
            try {
                // Handlers run even after the event is cancelled, whereas Bukkit skips those
                // marked ignoreCancelled.
                handler.method.invoke(handler.listener, event);
            } catch (ReflectiveOperationException e) {
                new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to "
                        + handler.listener.getClass().getName(), e).printStackTrace();
            }
        }
    }
}

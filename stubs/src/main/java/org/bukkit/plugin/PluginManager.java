package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server's plug-in manager: loads plug-ins by their plugin.yml, enables and
 * disables them, and passes events to their listeners.
 */
public class PluginManager {
    private final Server server;
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    /**
     * Creates the main class that the loader's plugin.yml names and enables it, with its data
     * folder at plugins/name.
     */
    public JavaPlugin loadPlugin(ClassLoader loader) throws IOException, ReflectiveOperationException {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IOException("plugin.yml not found");
            }
            description = new Yaml().load(in);
        }
        Class<?> main = loader.loadClass((String) description.get("main"));
        JavaPlugin plugin = (JavaPlugin) main.getDeclaredConstructor().newInstance();
        plugin.init(server, new File(server.getFolder(), "plugins/" + description.get("name")));
        plugins.add(plugin);
        // The plug-in is enabled at once; in Bukkit, loadPlugin only loads and enablePlugin
        // enables.
        plugin.onEnable();
        return plugin;
    }

    /**
     * Disables every plug-in and drops its listeners.
     */
    public void disablePlugins() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
            HandlerList.unregisterAll(plugin);
        }
        plugins.clear();
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null) {
                // Only the priority is passed on, so ignoreCancelled has no effect, unlike in
                // Bukkit.
                HandlerList.of(method.getParameterTypes()[0]).register(listener, method, handler.priority(), plugin);
            }
        }
    }

    public void callEvent(Event event) {
        HandlerList.of(event.getClass()).call(event);
    }
}

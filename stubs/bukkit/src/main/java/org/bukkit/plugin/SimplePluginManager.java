// Stand-in for the Bukkit server API: the server's plug-ins, by name.
package org.bukkit.plugin;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.java.JavaPluginLoader;

public class SimplePluginManager implements PluginManager {
    private final List<Plugin> plugins = new CopyOnWriteArrayList<>();
    private final JavaPluginLoader loader = new JavaPluginLoader();

    @Override
    public Plugin getPlugin(String name) {
        for (Plugin plugin : plugins) {
            if (plugin.getName().equals(name)) {
                return plugin;
            }
        }
        return null;
    }

    @Override
    public Plugin[] getPlugins() {
        return plugins.toArray(new Plugin[0]);
    }

    @Override
    public Plugin loadPlugin(File file) throws Exception {
        Plugin plugin = loader.loadPlugin(file);
        plugins.add(plugin);
        return plugin;
    }

    @Override
    public void enablePlugin(Plugin plugin) {
        // Only a RuntimeException is caught here, unlike Bukkit, which catches any Throwable while
        // enabling.
        try {
            loader.enablePlugin(plugin);
        } catch (RuntimeException e) {
            System.err.println("Error occurred while enabling " + plugin.getName());
            e.printStackTrace();
        }
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        try {
            loader.disablePlugin(plugin);
        } catch (RuntimeException e) {
            System.err.println("Error occurred while disabling " + plugin.getName());
            e.printStackTrace();
        }
    }

    @Override
    public void disablePlugins() {
        // Plug-ins are disabled in load order here, unlike Bukkit, which disables them in reverse
        // order.
        for (Plugin plugin : plugins) {
            disablePlugin(plugin);
        }
    }
}

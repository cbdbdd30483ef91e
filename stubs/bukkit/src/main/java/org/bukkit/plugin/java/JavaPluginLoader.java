// Stand-in for the Bukkit server API: loads a plug-in from its jar (or classes folder), enables and disables it.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPluginLoader {

    /**
     * Reads plugin.yml, loads its main class in a class loader of its own and gives it the data
     * folder plugins/<name> beside the jar.
     */
    public Plugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        URL yml = loader.findResource("plugin.yml");
        if (yml == null) {
            loader.close();
            throw new IllegalArgumentException(file + " holds no plugin.yml");
        }
        PluginDescriptionFile description;
        try (InputStream in = yml.openStream()) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        plugin.init(description, new File(file.getParentFile(), description.getName()), loader);
        return plugin;
    }

    public void enablePlugin(Plugin plugin) {
        System.out.println("[" + plugin.getName() + "] Enabling " + plugin.getName() + " v" + plugin.getDescription().getVersion());
        ((JavaPlugin) plugin).setEnabled(true);
    }

    public void disablePlugin(Plugin plugin) {
        System.out.println("[" + plugin.getName() + "] Disabling " + plugin.getName());
        ((JavaPlugin) plugin).setEnabled(false);
    }
}

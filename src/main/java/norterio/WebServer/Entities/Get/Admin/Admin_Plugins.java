/*
 * Snapshots loaded plugins at construction: the count from the plugin array's length and each
 * plugin's name, in the order the plugin manager returns them.
 */
package norterio.WebServer.Entities.Get.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public class Admin_Plugins {
    protected int pluginsCount;
    protected List<String> plugins = new ArrayList<>();

    public Admin_Plugins() {
        this.pluginsCount = Bukkit.getPluginManager().getPlugins().length;
        for(Plugin p : Bukkit.getPluginManager().getPlugins()){
            this.plugins.add(p.getName());
        }
    }

}

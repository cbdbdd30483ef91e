/*
 * Snapshots loaded worlds at construction: the count from Bukkit.getWorlds() and each world's
 * name, in list order.
 */
package norterio.WebServer.Entities.Get.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Admin_Worlds {
    protected int worldCount;
    protected List<String> worlds = new ArrayList<>();

    public Admin_Worlds() {
        worldCount = Bukkit.getWorlds().size();
        for (World w : Bukkit.getWorlds()) {
            worlds.add(w.getName());
        }

    }
}

/*
 * Looks up a loaded world by exact, case-sensitive name and keeps its seed; when no world matches,
 * seed stays zero.
 */
package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Admin_Worlds_World_Seed {

    protected long seed;

    public Admin_Worlds_World_Seed(String worldName) {
        for(World world : Bukkit.getServer().getWorlds())
        {
            if(world.getName().equals(worldName))
            {
                this.seed = world.getSeed();
                break;
            }
        }
    }
}

package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Admin_Worlds_World_SpawnLocation {

    protected int x;
    protected int y;
    protected int z;

    /**
     * Matches the world name exactly, case included. The spawn is given in block coordinates, and
     * x, y and z stay 0 when no loaded world matches.
     */
    public Admin_Worlds_World_SpawnLocation(String worldName) {
        for(World world : Bukkit.getServer().getWorlds())
        {
            if(world.getName().equals(worldName))
            {
                this.x = world.getSpawnLocation().getBlockX();
                this.y = world.getSpawnLocation().getBlockY();
                this.z = world.getSpawnLocation().getBlockZ();
                break;
            }
        }
    }
}

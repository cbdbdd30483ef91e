/*
 * Looks up a loaded world by exact name and keeps its difficulty as the enum's string form,
 * stopping at the first match; if no world matches, difficulty stays null.
 */
package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Admin_Worlds_World_Difficulty {

    protected String difficulty;

    public Admin_Worlds_World_Difficulty(String worldName) {
        for(World world : Bukkit.getServer().getWorlds())
        {
            if(world.getName().equals(worldName))
            {
                this.difficulty = world.getDifficulty().toString();
                break;
            }
        }
    }
}

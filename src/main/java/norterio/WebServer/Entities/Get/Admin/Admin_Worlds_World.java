/*
 * Captures a snapshot of one loaded world's settings and state into plain fields that have no
 * getters or setters. The world is found by an exact, case-sensitive name match over the server's
 * world list. If no world matches, every field keeps its Java default: null strings, false flags
 * and zero numbers.
 */
package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Admin_Worlds_World {

    protected String name;
    
    protected boolean allowAnimals;
    
    protected boolean allowMonsters;
    
    protected String difficulty;
    
    protected long gameTime;
    
    protected boolean pvp;

    protected int spawnX;
    protected int spawnY;
    protected int spawnZ;
    
    protected long time;
    
    protected long seed;

    public Admin_Worlds_World(String worldName)
    {
        // The scan checks each loaded world in turn, and the break stops at the first name match,
        // so only that world's values are copied.
        for(World world : Bukkit.getServer().getWorlds())
        {
            if(world.getName().equals(worldName))
            {
                this.allowAnimals = world.getAllowAnimals();
                this.allowMonsters = world.getAllowMonsters();
                this.difficulty = world.getDifficulty().toString();
                this.gameTime = world.getGameTime();
                this.name = world.getName();
                this.pvp = world.getPVP();
                // Spawn coordinates are the block coordinates of the spawn location, which floors
                // the exact position: a spawn at x 10.7 is stored as 10, and one at x -0.5 is
                // stored as -1.
                this.spawnX = world.getSpawnLocation().getBlockX();
                this.spawnY = world.getSpawnLocation().getBlockY();
                this.spawnZ = world.getSpawnLocation().getBlockZ();
                this.time = world.getTime();
                this.seed = world.getSeed();
                
                break;
            }
        }
    }
}

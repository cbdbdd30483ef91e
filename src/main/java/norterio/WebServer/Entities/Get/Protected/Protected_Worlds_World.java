/*
 * Captures one loaded world's name, animal and monster spawn flags, difficulty, game time, time of
 * day, PvP flag and spawn block coordinates, found by exact name match over the server's world
 * list. The first match ends the scan. With no match, all fields keep their defaults: null
 * strings, false and zero.
 */
package norterio.WebServer.Entities.Get.Protected;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Protected_Worlds_World {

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
    
    public Protected_Worlds_World(String worldName)
    {
        for(World w : Bukkit.getServer().getWorlds())
        {
            if(w.getName().equals(worldName))
            {
                this.allowAnimals = w.getAllowAnimals();
                this.allowMonsters = w.getAllowMonsters();
                this.difficulty = w.getDifficulty().toString();
                // gameTime is the world's full elapsed tick count, while time below is the time of
                // day in ticks, from 0 to 23999.
                this.gameTime = w.getGameTime();
                this.name = w.getName();
                this.pvp = w.getPVP();
                this.spawnX = w.getSpawnLocation().getBlockX();
                this.spawnY = w.getSpawnLocation().getBlockY();
                this.spawnZ = w.getSpawnLocation().getBlockZ();
                this.time = w.getTime();
                
                break;
            }
        }
    }
}

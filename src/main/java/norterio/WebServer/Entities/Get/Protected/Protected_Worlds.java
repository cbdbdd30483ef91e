/*
 * Counts the loaded worlds and collects their names, in the order the server's world list returns
 * them; the count and the names come from two separate reads of that list.
 */
package norterio.WebServer.Entities.Get.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Protected_Worlds {

    protected int worldCount;
    
    protected List<String> worlds = new ArrayList<>();
    
    public Protected_Worlds() {
        
        this.worldCount = Bukkit.getWorlds().size();
        
        for(World w : Bukkit.getWorlds())
        {
            worlds.add(w.getName());
        }
    }
}

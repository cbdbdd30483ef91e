/*
 * Lists the names of online players and sets the count from the built list, so the count matches
 * the list length. The isOnline() check drops any player in the online collection that reports
 * itself offline.
 */
package norterio.WebServer.Entities.Get.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Protected_PlayersOnline {
 
    protected int onlinePlayers;
    
    protected List<String> online = new ArrayList<>();
    
    public Protected_PlayersOnline() {
        
        for(Player p : Bukkit.getServer().getOnlinePlayers())
        {
            if(p.isOnline())
            {
                online.add(p.getName());
            }
        }
        
        this.onlinePlayers = online.size();
    }
}

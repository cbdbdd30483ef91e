/*
 * Lists the names of stored players whose isOnline() is false. The count is set from the finished
 * list, so it equals the list size, including zero for an empty list.
 */
package norterio.WebServer.Entities.Get.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Protected_PlayersOffline {

    protected int offlinePlayers;
    
    protected List<String> offline = new ArrayList<>();
    
    public Protected_PlayersOffline() {
        
        for(OfflinePlayer p : Bukkit.getServer().getOfflinePlayers())
        {
            if(p.isOnline() == false)
            {
                offline.add(p.getName());
            }
        }
        
        this.offlinePlayers = offline.size();
    }
    
}

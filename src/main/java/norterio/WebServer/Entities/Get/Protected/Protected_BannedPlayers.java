/*
 * Counts the server's banned players and lists each one's name, one entry per banned player. The
 * list follows the iteration order of the banned-player set, which has no defined sort.
 */
package norterio.WebServer.Entities.Get.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Protected_BannedPlayers {

    protected int bannedPlayers;
    
    protected List<String> players = new ArrayList<>();
    
    public Protected_BannedPlayers() {
        
        this.bannedPlayers = Bukkit.getBannedPlayers().size();
        
        for(OfflinePlayer p : Bukkit.getBannedPlayers())
        {
            players.add(p.getName());
        }
    }
    
}

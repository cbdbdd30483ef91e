/*
 * Counts whitelisted players and collects each one's name. The whitelisted-player set is read once
 * for the count and again to build the list, and the names follow the set's iteration order.
 */
package norterio.WebServer.Entities.Get.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Protected_Whitelist {
    
    protected int whitelistedPlayers;
    
    protected List<String> players = new ArrayList<>();
    
    public Protected_Whitelist() {
        
        this.whitelistedPlayers = Bukkit.getWhitelistedPlayers().size();
        
        for(OfflinePlayer p : Bukkit.getWhitelistedPlayers())
        {
            players.add(p.getName());
        }
    }
    
}

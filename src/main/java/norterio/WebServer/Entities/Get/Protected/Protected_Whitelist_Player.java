/*
 * Reports a player's name and whitelist status, using the online player when PlayerHelper says one
 * exists and the server's offline-player lookup otherwise. The constructor first stores the
 * requested name, then getPlayerInfo replaces it with the name on the resolved player object.
 */
package norterio.WebServer.Entities.Get.Protected;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Protected_Whitelist_Player {

    public String playerName = "";
    
    public boolean whitelisted = false;
    
    public Protected_Whitelist_Player(String playerName) {
        
        this.playerName = playerName;
        getPlayerInfo(playerName);
    }

    public void getPlayerInfo(String player) {
        
        if(PlayerHelper.playerExistsOnline(player))
        {
            Player p = Bukkit.getPlayer(player);
            
            this.playerName = p.getName();
            this.whitelisted = p.isWhitelisted();
        }
        else
        {
            // Looking up an offline player by name returns an object even for a name the server
            // has never seen, so this branch always yields a whitelist answer.
            OfflinePlayer p = Bukkit.getOfflinePlayer(player);
            
            this.playerName = p.getName();
            this.whitelisted = p.isWhitelisted();
        }
    }
}

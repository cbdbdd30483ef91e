/*
 * Resolves a name to an offline player through PlayerHelper, then reports whether that player is
 * in the server's banned-player set. If the helper returns null, the check is skipped and banned
 * stays false.
 */
package norterio.WebServer.Entities.Get.Protected;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

import norterio.Helper.PlayerHelper;

public class Protected_BannedPlayers_Player {

    public boolean banned;
    
    public Protected_BannedPlayers_Player(String playerName) {
        
        Set<OfflinePlayer> bannedPlayers = Bukkit.getBannedPlayers();

        OfflinePlayer bannedPlayer = PlayerHelper.getOfflinePlayer(playerName);
        
        if(bannedPlayer != null)
        {
            if(bannedPlayers.contains(bannedPlayer))
            {
                this.banned = true;
            }
        }
    }
}

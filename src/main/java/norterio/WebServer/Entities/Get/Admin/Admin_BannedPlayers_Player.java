/*
 * Reports whether the named player is in the server's banned-player set.
 */
package norterio.WebServer.Entities.Get.Admin;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

import norterio.Helper.PlayerHelper;

public class Admin_BannedPlayers_Player {
    public boolean banned = false;

    public Admin_BannedPlayers_Player(String name){
        Set<OfflinePlayer> bannedPlayers = Bukkit.getBannedPlayers();

        OfflinePlayer bannedPlayer = PlayerHelper.getOfflinePlayer(name);

        // banned stays false both when PlayerHelper resolves no player for the name and when the
        // resolved player is not in the set.
        if (bannedPlayer != null) {
            if (bannedPlayers.contains(bannedPlayer)) {
                this.banned = true;
            }
        }
    }
}

/*
 * Copies first and last play times, the name, the online flag and the operator flag from the
 * offline player that PlayerHelper resolves for the given name. When the helper returns null,
 * every field keeps its default: zero times, a null name and false flags.
 */
package norterio.WebServer.Entities.Get.Protected;

import org.bukkit.OfflinePlayer;

import norterio.Helper.PlayerHelper;

public class Protected_Players_OfflinePlayer {

    public long firstPlayed;
    
    public long lastPlayed;
    
    public String name;
    
    public boolean online;
    
    public boolean op;

    public Protected_Players_OfflinePlayer(String playerName)
    {
        OfflinePlayer offlinePlayer = PlayerHelper.getOfflinePlayer(playerName);

        if(offlinePlayer != null)
        {
            this.firstPlayed = offlinePlayer.getFirstPlayed();
            this.lastPlayed = offlinePlayer.getLastPlayed();
            this.name = offlinePlayer.getName();
            this.online = offlinePlayer.isOnline();
            this.op = offlinePlayer.isOp();
        }
    }
}

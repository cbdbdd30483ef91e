/*
 * Searches online players for an exact name match and copies the name and online flag from the
 * match. The loop does not stop at a match, so a later match would overwrite the fields; no match
 * leaves them null and false.
 */
package norterio.WebServer.Entities.Get.Protected;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Protected_PlayersOnline_Player {

    public String playerName;
    
    public boolean online;
    
    public Protected_PlayersOnline_Player(String userName) {
        
        for(Player p : Bukkit.getOnlinePlayers())
        {
            if(p.getName().equals(userName))
            {
                this.playerName = p.getName();
                this.online = p.isOnline();
            }
        }
    }
    
}

/*
 * Reports a named player's name and operator flag, checking online players first and otherwise
 * every player the server has stored. Names are matched exactly and case-sensitively. With no
 * match, playerName stays null and isOP stays false.
 */
package norterio.WebServer.Entities.Get.Protected;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Protected_OPs_OP {

    public String playerName;
    
    public boolean isOP;
    
    public Protected_OPs_OP(String userName) {
        
        if(PlayerHelper.playerExistsOnline(userName))
        {
            for(Player player : Bukkit.getOnlinePlayers())
            {
                if(player.getName().equals(userName))
                {
                    this.playerName = player.getName();
                    this.isOP = player.isOp();
                    return;
                }
            }
        }
        else
        {
            for(OfflinePlayer player : Bukkit.getOfflinePlayers())
            {
                // userName is the receiver of equals, so a stored player whose name is null simply
                // compares as false instead of causing a call on null.
                if(userName.equals(player.getName()))
                {
                    this.playerName = player.getName();
                    this.isOP = player.isOp();
                    break;
                }
            }
        }
    }
}

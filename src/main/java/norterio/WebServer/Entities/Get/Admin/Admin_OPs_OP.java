/*
 * Looks up a player by exact name, among online players first and otherwise among all offline
 * players, and records that player's name and operator flag; playerName stays null and isOP false
 * when nothing matches.
 */
package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Admin_OPs_OP {
    public String playerName;
    public boolean isOP;

    public Admin_OPs_OP(String name)
    {
        if (PlayerHelper.playerExistsOnline(name))
        {
            for (Player pl : Bukkit.getOnlinePlayers()){
                if (pl.getName().equals(name)) {
                    playerName = pl.getName();
                    isOP = pl.isOp(); //boolean
                    break;
                }
            }

        }
        else
        {
            for(OfflinePlayer op : Bukkit.getOfflinePlayers()){
                // The argument is the receiver of equals, so offline entries whose name is null do
                // not throw.
                if (name.equals(op.getName())) {
                    playerName = op.getName();
                    isOP = op.isOp(); //boolean
                    break;
                }
            }
        }
    }
}

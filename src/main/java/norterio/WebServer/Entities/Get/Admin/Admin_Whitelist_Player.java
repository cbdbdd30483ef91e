/*
 * Reports whether the named player is whitelisted, checking the online player when one exists and
 * the server's offline record otherwise.
 */
package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Admin_Whitelist_Player {

    public String playerName = "";
    public boolean whitelisted = false;

    public Admin_Whitelist_Player(String player)
    {
        // Set first so it holds the requested name; getPlayerInfo then replaces it with the name
        // Bukkit reports for the resolved player.
        this.playerName = player;
        getPlayerInfo(player);
    }

    public void getPlayerInfo(String PlayerToFind)
    {
        if (PlayerHelper.playerExistsOnline(PlayerToFind))
        {
            Player player = Bukkit.getPlayer(PlayerToFind);
            this.playerName = player.getName();
            this.whitelisted = player.isWhitelisted(); //boolean
        }
        else
        {
            OfflinePlayer player = Bukkit.getOfflinePlayer(PlayerToFind);
            this.playerName = player.getName();
            this.whitelisted = player.isWhitelisted(); //boolean
        }
    }
}

/*
 * Finds an online player by exact, case-sensitive name; with no break the last match wins, and
 * with no match playerName stays null and online false.
 */
package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Admin_PlayersOnline_Player {

    public String playerName;
    public boolean online;
    public Admin_PlayersOnline_Player(String name)
    {
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (p.getName().equals(name)) {
                playerName = p.getName();
                online = p.isOnline();
            }
        }

    }
}

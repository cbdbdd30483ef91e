/*
 * Counts online players, stored players who are not online, and the player cap at construction.
 * For example, with 12 stored players and 3 online, offlinePlayers is 12 − 3 = 9.
 */
package norterio.WebServer.Entities.Get.Protected;

import org.bukkit.Bukkit;

public class Protected_Players {

    protected int onlinePlayers = Bukkit.getOnlinePlayers().size();
    
    protected int offlinePlayers = Bukkit.getOfflinePlayers().length - onlinePlayers;

    protected int maxPlayers = Bukkit.getMaxPlayers();
    
}

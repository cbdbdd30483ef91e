/*
 * Counts online players, known offline players and maximum player slots at creation.
 */
package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.Bukkit;

public class Admin_Players {
    protected int onlinePlayers = Bukkit.getOnlinePlayers().size();
    /**
     * Relies on onlinePlayers being initialized first; 12 known players with 3 online gives 9.
     */
    protected int offlinePlayers = Bukkit.getOfflinePlayers().length - onlinePlayers;
    protected int maxPlayers = Bukkit.getMaxPlayers();
}

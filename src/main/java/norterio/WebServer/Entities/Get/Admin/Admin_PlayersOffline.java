/*
 * Collects the names of known players who are not online at construction, then sets the count from
 * the list afterwards, so the count always equals the list's length.
 */
package norterio.WebServer.Entities.Get.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Admin_PlayersOffline {
    protected int offlinePlayers;
    protected List<String> offline = new ArrayList<>();

    public Admin_PlayersOffline()
    {
        for (OfflinePlayer p : Bukkit.getServer().getOfflinePlayers()){
            if(!p.isOnline()){
                offline.add(p.getName());
            }
        }
        this.offlinePlayers = offline.size();
    }
}

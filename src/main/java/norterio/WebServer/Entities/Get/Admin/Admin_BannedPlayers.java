/*
 * Snapshots banned players at construction: the size of Bukkit's banned-player set and the name of
 * each entry, in the set's iteration order.
 */
package norterio.WebServer.Entities.Get.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Admin_BannedPlayers {
    protected int bannedPlayers;
   protected List<String> players = new ArrayList<>();

    public Admin_BannedPlayers() {
        this.bannedPlayers = Bukkit.getBannedPlayers().size();
        for(OfflinePlayer p : Bukkit.getBannedPlayers()){
            this.players.add(p.getName());
        }

    }
}

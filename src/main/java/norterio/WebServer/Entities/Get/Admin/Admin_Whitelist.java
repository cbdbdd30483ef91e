/*
 * Snapshots the whitelist at construction: whether it is turned on and enforced, how many players
 * it holds and their names.
 */
package norterio.WebServer.Entities.Get.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Admin_Whitelist {

    protected int whitelistedPlayers;
    protected List<String> players = new ArrayList<>();

    protected boolean enabled;
    protected boolean enforced;

    public Admin_Whitelist() {
        this.whitelistedPlayers = Bukkit.getWhitelistedPlayers().size();
        this.enabled = Bukkit.hasWhitelist();
        // Enforcement is read separately from hasWhitelist, as its own server setting.
        this.enforced = Bukkit.isWhitelistEnforced();
        for(OfflinePlayer p : Bukkit.getWhitelistedPlayers()){
            this.players.add(p.getName());
        }
    }
}

/*
 * Snapshots the server's IP ban list at construction: the number of entries and each entry's
 * target string, taken from two separate getBanEntries calls.
 */
package norterio.WebServer.Entities.Get.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;

public class Admin_BannedIPs {
    protected int bannedIPs;
    protected List<String> IPs = new ArrayList<>();

    public Admin_BannedIPs() {
        this.bannedIPs = Bukkit.getBanList(BanList.Type.IP).getBanEntries().size();
        for(BanEntry banned : Bukkit.getBanList(BanList.Type.IP).getBanEntries()){
            this.IPs.add(banned.getTarget());
        }

    }
}

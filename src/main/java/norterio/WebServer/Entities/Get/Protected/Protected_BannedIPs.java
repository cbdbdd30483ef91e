/*
 * Builds a count of the server's IP ban entries and a list of each entry's target string. It reads
 * the IP ban list once for the count and again to collect the targets.
 */
package norterio.WebServer.Entities.Get.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.Bukkit;

public class Protected_BannedIPs {
    
    protected int bannedIPs;

    protected List<String> IPs = new ArrayList<>();
    
    public Protected_BannedIPs() {
        
        this.bannedIPs = Bukkit.getBanList(BanList.Type.IP).getBanEntries().size();
        
        for(BanEntry banned : Bukkit.getBanList(BanList.Type.IP).getBanEntries())
        {
            // For an IP ban entry, the target is the banned address string itself.
            IPs.add(banned.getTarget());
        }
    }
 
}

/*
 * Sets banned to true only when the exact given string appears in the server's banned-IP set;
 * otherwise banned stays false.
 */
package norterio.WebServer.Entities.Get.Admin;

import java.util.Set;

import org.bukkit.Bukkit;

public class Get_Protected_Banlist_Ips_Ip {

    public boolean banned = false;
    
    public Get_Protected_Banlist_Ips_Ip(String ip)
    {
        Set<String> bannedIps = Bukkit.getIPBans();
        
        if(bannedIps.contains(ip))
        {
            this.banned = true;
        }
    }
}

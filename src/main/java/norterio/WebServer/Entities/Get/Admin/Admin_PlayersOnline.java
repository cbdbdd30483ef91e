/*
 * Collects the names of online players at construction and derives onlinePlayers from the
 * collected list's size, so the count matches the list.
 */
package norterio.WebServer.Entities.Get.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class Admin_PlayersOnline {
    protected int onlinePlayers;
    protected List<String> online = new ArrayList<>();

    public Admin_PlayersOnline(){
        for (Player p : Bukkit.getServer().getOnlinePlayers()){
            if(p.isOnline()){
                online.add(p.getName());
            }
        }
        this.onlinePlayers = online.size();
    }
}

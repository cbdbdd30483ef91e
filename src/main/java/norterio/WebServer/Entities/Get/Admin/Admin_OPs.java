/*
 * Snapshots server operators at construction: the operator count and each operator's name, from
 * two calls to Bukkit.getOperators().
 */
package norterio.WebServer.Entities.Get.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Admin_OPs {
    protected int operators;
    protected List<String> ops = new ArrayList<>();

    public Admin_OPs() {
        this.operators = Bukkit.getOperators().size();
        for(OfflinePlayer p : Bukkit.getOperators()){
            ops.add(p.getName());
        }

    }
}

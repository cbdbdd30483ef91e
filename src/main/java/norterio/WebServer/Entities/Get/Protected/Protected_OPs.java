/*
 * Counts the server's operators and collects each operator's name in the order the operator set
 * yields them; an empty operator set gives zero and an empty list.
 */
package norterio.WebServer.Entities.Get.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;

public class Protected_OPs {

    protected int operators;
    
    protected List<String> ops = new ArrayList<>();
    
    public Protected_OPs() {
        
        this.operators = Bukkit.getOperators().size();
        
        for(OfflinePlayer p : Bukkit.getOperators())
        {
            ops.add(p.getName());
        }
    }
    
}

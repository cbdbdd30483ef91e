/*
 * Collects the names of all materials that are not blocks, in Material.values() order; together
 * with the block list, it covers every material exactly once.
 */
package norterio.WebServer.Entities.Get.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class Get_Protected_Items {

    protected List<String> items = new ArrayList<>();
    
    public Get_Protected_Items()
    {
        for(Material m : Material.values())
        {
            if(!m.isBlock())
            {
                this.items.add(m.name());
            }
        }
    }
}

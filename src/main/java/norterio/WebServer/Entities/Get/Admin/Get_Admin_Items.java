/*
 * Builds the list of names of every material constant that is not a block, in enum declaration
 * order; it is the complement of the block list.
 */
package norterio.WebServer.Entities.Get.Admin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class Get_Admin_Items {

    protected List<String> items = new ArrayList<>();
    
    public Get_Admin_Items()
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

/*
 * Collects the names of all materials that are blocks, in the order Material.values() returns
 * them, into a list with no further processing.
 */
package norterio.WebServer.Entities.Get.Protected;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

public class Get_Protected_Blocks {

    protected List<String> blocks = new ArrayList<>();
    
    public Get_Protected_Blocks()
    {
        for(Material m : Material.values())
        {
            if(m.isBlock())
            {
                this.blocks.add(m.name());
            }
        }
    }
}

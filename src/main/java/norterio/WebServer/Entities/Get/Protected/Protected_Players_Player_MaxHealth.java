/*
 * Reads the max-health attribute value of the player that PlayerHelper resolves by name, including
 * any modifiers applied to that attribute; a null lookup leaves maxhealth at 0.0.
 */
package norterio.WebServer.Entities.Get.Protected;

import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Protected_Players_Player_MaxHealth {
    
    protected double maxhealth;
    
    public Protected_Players_Player_MaxHealth(String playerName)
    {
        Player player = PlayerHelper.getPlayer(playerName);
        
        if(player != null)
        {
            this.maxhealth = player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
        }
    }

}

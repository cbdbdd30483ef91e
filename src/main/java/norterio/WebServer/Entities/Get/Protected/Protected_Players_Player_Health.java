/*
 * Reads the current health of the player that PlayerHelper resolves by name; if the helper returns
 * null, health stays 0.0.
 */
package norterio.WebServer.Entities.Get.Protected;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Protected_Players_Player_Health {

    protected double health;
    
    public Protected_Players_Player_Health(String playerName)
    {
        Player player = PlayerHelper.getPlayer(playerName);
        
        if(player != null)
        {
            this.health = player.getHealth();
        }
    }
}

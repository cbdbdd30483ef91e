/*
 * Reads the food level of the player that PlayerHelper resolves by name, storing the int value
 * widened to double; a null lookup leaves it at 0.0.
 */
package norterio.WebServer.Entities.Get.Protected;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Protected_Players_Player_FoodLevel {
    
    protected double foodlevel;
    
    public Protected_Players_Player_FoodLevel(String playerName)
    {
        Player player = PlayerHelper.getPlayer(playerName);
        
        if(player != null)
        {
            this.foodlevel = player.getFoodLevel();
        }
    }

}

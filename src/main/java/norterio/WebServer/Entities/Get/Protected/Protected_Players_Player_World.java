/*
 * Stores the name of the world that the player, as resolved by PlayerHelper from the given name,
 * is currently in; a null lookup leaves world null.
 */
package norterio.WebServer.Entities.Get.Protected;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Protected_Players_Player_World {

    protected String world;
    
    public Protected_Players_Player_World(String playerName)
    {
        Player player = PlayerHelper.getPlayer(playerName);
        
        if(player != null)
        {
            this.world = player.getWorld().getName();
        }
    }
}

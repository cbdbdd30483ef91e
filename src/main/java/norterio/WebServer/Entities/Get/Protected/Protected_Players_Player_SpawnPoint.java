/*
 * Reports whether the player that PlayerHelper resolves has a bed spawn location and, if so, its
 * exact double coordinates. The defined flag separates an unset spawn from a real spawn at the
 * origin, since both show x, y and z as 0.0.
 */
package norterio.WebServer.Entities.Get.Protected;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Protected_Players_Player_SpawnPoint {

    protected boolean defined;
    
    protected double x;
    
    protected double y;
    
    protected double z;
    
    public Protected_Players_Player_SpawnPoint(String playerName)
    {
        Player player = PlayerHelper.getPlayer(playerName);
        
        if(player != null)
        {
            // The bed spawn location is fetched again for this test and for each coordinate. A
            // null result sets defined to false and leaves the coordinates at zero.
            if(player.getBedSpawnLocation() != null)
            {
                this.defined = true;
                
                this.x = player.getBedSpawnLocation().getX();
                this.y = player.getBedSpawnLocation().getY();
                this.z = player.getBedSpawnLocation().getZ();
            }
            else
            {
                this.defined = false;
            }
        }
    }
}

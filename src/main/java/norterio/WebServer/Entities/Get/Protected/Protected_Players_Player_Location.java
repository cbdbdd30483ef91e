package norterio.WebServer.Entities.Get.Protected;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Protected_Players_Player_Location {

    protected String world;
    
    protected double x;
    
    protected double y;
    
    protected double z;
    
    public Protected_Players_Player_Location(String playerName)
    {
        Player player = PlayerHelper.getPlayer(playerName);
        
        // world stays null and x, y, z stay 0 when the name resolves to no player.
        if(player != null)
        {
            this.world = player.getWorld().getName();
            this.x = player.getLocation().getX();
            this.y = player.getLocation().getY();
            this.z = player.getLocation().getZ();
        }
    }
}

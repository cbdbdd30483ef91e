/*
 * Holds a player's world name and coordinates, looked up by name through PlayerHelper.getPlayer.
 * When that returns null, world stays null and x, y and z stay 0.
 */
package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Admin_Players_Player_Location {
    protected String world;
    protected double x;
    protected double y;
    protected double z;

    public Admin_Players_Player_Location(String name)
    {
        Player player = PlayerHelper.getPlayer(name);
        if (player  != null)
        {
            this.world = player.getWorld().getName();
            this.x = player.getLocation().getX();
            this.y = player.getLocation().getY();
            this.z = player.getLocation().getZ();
        }
    }
}

/*
 * Stores the name of the world the named online player is in; world stays null if PlayerHelper
 * finds no player.
 */
package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Admin_Players_Player_World {
    protected String world;

    public Admin_Players_Player_World(String name)
    {
        Player player = PlayerHelper.getPlayer(name);
        if (player  != null)
        {
            this.world = player.getWorld().getName();
        }
    }
}

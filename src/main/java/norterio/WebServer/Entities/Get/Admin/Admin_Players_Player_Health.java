/*
 * Reads the current health of the named online player; the field stays 0 when PlayerHelper finds
 * no such player.
 */
package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Admin_Players_Player_Health {
    protected double health;

    public Admin_Players_Player_Health(String name)
    {
        Player player = PlayerHelper.getPlayer(name);
        if (player != null)
        {
            this.health = player.getHealth();
        }
    }
}

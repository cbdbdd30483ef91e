/*
 * Reads the named online player's maximum health from the value of its GENERIC_MAX_HEALTH
 * attribute instance; maxhealth stays 0 when PlayerHelper returns no player.
 */
package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Admin_Players_Player_MaxHealth {
    protected double maxhealth;

    public Admin_Players_Player_MaxHealth(String name)
    {
        Player player = PlayerHelper.getPlayer(name);
        if (player  != null)
        {
            this.maxhealth = player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
        }
    }
}

/*
 * Reads an online player's food level into a double field; it stays 0 when no online player has
 * that name.
 */
package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Admin_Players_Player_FoodLevel {
    protected double foodlevel;

    public Admin_Players_Player_FoodLevel(String name)
    {
        Player player = PlayerHelper.getPlayer(name);
        if (player != null)
        {
            this.foodlevel = player.getFoodLevel();
        }
    }
}

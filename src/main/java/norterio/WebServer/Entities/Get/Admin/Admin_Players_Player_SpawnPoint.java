/*
 * Reports the named online player's bed spawn location as x, y and z doubles plus a defined flag.
 */
package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Admin_Players_Player_SpawnPoint {
    protected boolean defined;
    protected double x;
    protected double y;
    protected double z;

    public Admin_Players_Player_SpawnPoint(String name)
    {
        Player player = PlayerHelper.getPlayer(name);
        if (player  != null)
        {
            // A null bed location means no bed spawn is set, so defined is false and the
            // coordinates stay 0; an unknown player gives the same result.
            if (player.getBedSpawnLocation() != null)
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

/*
 * Copies one player's identity, first and last play times, and online, ban, operator and whitelist
 * flags into public fields after resolving the name through PlayerHelper.getOfflinePlayer.
 */
package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.OfflinePlayer;

import norterio.Helper.PlayerHelper;

public class Admin_Players_OfflinePlayer {

    public long firstPlayed;
    public long lastPlayed;
    public String uniqueID;
    public String name;
    public boolean online;
    public boolean banned;
    public boolean op;
    public boolean whitelisted;

    public Admin_Players_OfflinePlayer(String name)
    {
        OfflinePlayer offlinePlayer = PlayerHelper.getOfflinePlayer(name);
        // With no resolved player every field keeps its default: zero times, null strings and
        // false flags.
        if (offlinePlayer != null)
        {
            // Both values are the long timestamps Bukkit returns, in milliseconds since the epoch.
            this.firstPlayed = offlinePlayer.getFirstPlayed();
            this.lastPlayed = offlinePlayer.getLastPlayed();
            this.uniqueID = offlinePlayer.getUniqueId().toString(); //uuid
            this.name = offlinePlayer.getName();
            this.online = offlinePlayer.isOnline(); //boolean
            this.banned = offlinePlayer.isBanned(); //boolean
            this.op = offlinePlayer.isOp(); //boolean
            this.whitelisted = offlinePlayer.isWhitelisted(); //boolean
        }
    }
}

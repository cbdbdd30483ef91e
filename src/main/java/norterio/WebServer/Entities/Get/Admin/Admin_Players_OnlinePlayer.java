/*
 * Builds a detailed snapshot of one online player, resolved by name through
 * PlayerHelper.getPlayer: identity, play times, ping, survival stats, status flags, world, block
 * position and connection address. Every value is read once in the constructor, so the object does
 * not follow later changes to the player.
 */
package norterio.WebServer.Entities.Get.Admin;

import java.util.UUID;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Admin_Players_OnlinePlayer {
    protected int entityID;
    protected long firstPlayed;
    protected long lastPlayed;
    protected UUID uniqueID;
    protected String name;
    protected int ping;
    protected boolean allowFlight;
    protected boolean online;
    protected float exhaustion;
    protected float exp;
    protected int foodLevel;
    protected double health;
    protected int level;
    protected boolean banned;
    protected boolean op;
    protected boolean whitelisted;
    /**
     * Stores the world's name rather than the World object.
     */
    protected String World;
    /**
     * Block coordinates are floored integer positions; for example an x of -0.5 gives -1.
     */
    protected int posX;
    protected int posY;
    protected int posZ;

    protected String ip;

    public Admin_Players_OnlinePlayer(String name)
    {
        Player player = PlayerHelper.getPlayer(name);
        // If no online player matches, all fields stay at their defaults: zeros, nulls and false.
        if (player != null)
        {
            this.name = player.getName();
            this.allowFlight = player.getAllowFlight();
            this.entityID = player.getEntityId();
            this.exhaustion = player.getExhaustion();
            this.exp = player.getExp();
            this.firstPlayed = player.getFirstPlayed();
            this.foodLevel = player.getFoodLevel();
            this.health = player.getHealth();
            this.level = player.getLevel();
            this.lastPlayed = player.getLastPlayed();
            this.ping = player.getPing();

            this.uniqueID = player.getUniqueId(); //uuid
            this.online = player.isOnline(); //boolean
            this.banned = player.isBanned(); //boolean
            this.op = player.isOp(); //boolean
            this.whitelisted = player.isWhitelisted(); //boolean

            this.World = player.getWorld().getName(); //string
            this.posX = player.getLocation().getBlockX(); //int
            this.posY = player.getLocation().getBlockY(); //int
            this.posZ = player.getLocation().getBlockZ(); //int

            // Keeps only the textual host part of the socket address, so the port is dropped.
            this.ip = player.getAddress().getAddress().getHostAddress();

        }
    }
}

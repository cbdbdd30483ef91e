/*
 * Snapshots an online player's name, exhaustion, experience progress, food level, health, level,
 * first and last play times and online flag, using the player that PlayerHelper resolves by name.
 * When the helper returns null, all fields keep their defaults, so the result shows zeros, false
 * and a null name rather than an error.
 */
package norterio.WebServer.Entities.Get.Protected;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;

public class Protected_Players_OnlinePlayer {

    protected long firstPlayed;
    
    protected long lastPlayed;
    
    protected String name;
    
    protected boolean online;
    
    protected float exhaustion;
    
    protected float exp;
    
    protected int foodLevel;
    
    protected double health;
    
    protected int level;
    
    public Protected_Players_OnlinePlayer(String playerName)
    {
        Player player = PlayerHelper.getPlayer(playerName);
        
        if(player != null)
        {
            this.name = player.getName();
            this.exhaustion = player.getExhaustion();
            // exp is the fractional progress toward the next level, from 0 to 1, while level is
            // the whole level number.
            this.exp = player.getExp();
            this.foodLevel = player.getFoodLevel();
            this.health = player.getHealth();
            this.level = player.getLevel();
            this.firstPlayed = player.getFirstPlayed();
            this.lastPlayed = player.getLastPlayed();
            this.online = player.isOnline();
        }
    }
    
}

// Stand-in for the Bukkit server API: a player who is on the server now.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.attribute.Attribute;
import org.bukkit.inventory.PlayerInventory;

/**
 * Extends only OfflinePlayer, unlike Bukkit's Player, which also extends HumanEntity; few of its
 * methods are declared.
 */
public interface Player extends OfflinePlayer {
    int getEntityId();

    InetSocketAddress getAddress();

    int getPing();

    boolean getAllowFlight();

    double getHealth();

    void setHealth(double health);

    @Deprecated
    void setMaxHealth(double health);

    AttributeInstance getAttribute(Attribute attribute);

    boolean isDead();

    int getFoodLevel();

    void setFoodLevel(int value);

    float getExhaustion();

    float getExp();

    int getLevel();

    World getWorld();

    Location getLocation();

    boolean teleport(Location location);

    Location getBedSpawnLocation();

    PlayerInventory getInventory();

    void sendMessage(String message);

    void kickPlayer(String message);
}

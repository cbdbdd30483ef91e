// Stand-in for the Bukkit server API: the server a plug-in runs in, with the members the plug-in calls.
package org.bukkit;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Declares only some of the methods of Bukkit's Server interface; the real interface's other
 * members are absent here.
 */
public interface Server {
    String getName();

    String getVersion();

    String getBukkitVersion();

    String getIp();

    int getPort();

    String getMotd();

    int getMaxPlayers();

    int getMaxWorldSize();

    Collection<? extends Player> getOnlinePlayers();

    OfflinePlayer[] getOfflinePlayers();

    Player getPlayer(String name);

    Player getPlayerExact(String name);

    Player getPlayer(UUID id);

    @Deprecated
    OfflinePlayer getOfflinePlayer(String name);

    OfflinePlayer getOfflinePlayer(UUID id);

    Set<OfflinePlayer> getOperators();

    Set<OfflinePlayer> getWhitelistedPlayers();

    boolean hasWhitelist();

    boolean isWhitelistEnforced();

    BanList getBanList(BanList.Type type);

    Set<OfflinePlayer> getBannedPlayers();

    Set<String> getIPBans();

    List<World> getWorlds();

    World getWorld(String name);

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    int broadcastMessage(String message);

    void shutdown();
}

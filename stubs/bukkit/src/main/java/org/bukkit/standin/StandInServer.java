// Stand-in for the Bukkit server API: a plain in-memory Minecraft server holding worlds, players, bans and plug-ins.
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.bukkit.BanEntry;
import org.bukkit.BanList;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.SimplePluginManager;

public class StandInServer implements Server {
    private final String motd;
    private final int port;
    private final int maxPlayers;
    private final List<StandInWorld> worlds = new CopyOnWriteArrayList<>();
    /** Every player the server knows: those who played, and names it was asked about. */
    private final List<StandInPlayer> players = new CopyOnWriteArrayList<>();
    private final StandInBanList nameBans = new StandInBanList();
    private final StandInBanList ipBans = new StandInBanList();
    private final PluginManager pluginManager = new SimplePluginManager();
    private final StandInScheduler scheduler = new StandInScheduler();
    private volatile boolean whitelist;
    private volatile boolean stopped;

    public StandInServer(String motd, int port, int maxPlayers) {
        this.motd = motd;
        this.port = port;
        this.maxPlayers = maxPlayers;
    }

    public StandInWorld addWorld(String name) {
        StandInWorld world = new StandInWorld(name);
        worlds.add(world);
        return world;
    }

    /** A player who has played here, standing at the first world's spawn. */
    public StandInPlayer addPlayer(String name, boolean online, String address) {
        StandInPlayer player = (StandInPlayer) getOfflinePlayer(name);
        player.join(worlds.get(0).getSpawnLocation(), address);
        player.setOnline(online);
        return player;
    }

    public void setWhitelist(boolean whitelist) {
        this.whitelist = whitelist;
    }

    /** One tick of the main thread: the worlds' clocks, then the tasks due. */
    public void tick() {
        for (StandInWorld world : worlds) {
            world.tick();
        }
        scheduler.tick();
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public String getName() {
        return "StandIn";
    }

    @Override
    public String getVersion() {
        // A fixed string here, unlike Bukkit, which reports the build actually running.
        return "1.0-standin (MC: 1.20.4)";
    }

    @Override
    public String getBukkitVersion() {
        return "1.20.4-R0.1-standin";
    }

    @Override
    public String getIp() {
        return "";
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public String getMotd() {
        return motd;
    }

    @Override
    public int getMaxPlayers() {
        return maxPlayers;
    }

    @Override
    public int getMaxWorldSize() {
        return 29999984;
    }

    private List<StandInPlayer> playersWhere(Predicate<StandInPlayer> condition) {
        List<StandInPlayer> found = new ArrayList<>();
        for (StandInPlayer player : players) {
            if (condition.test(player)) {
                found.add(player);
            }
        }
        return found;
    }

    @Override
    public Collection<? extends Player> getOnlinePlayers() {
        // A fresh list each call here, unlike Bukkit, which returns an unmodifiable view of the
        // online players.
        return playersWhere(StandInPlayer::isOnline);
    }

    /** Those who have played here, online ones too. */
    @Override
    public OfflinePlayer[] getOfflinePlayers() {
        return playersWhere(player -> player.getFirstPlayed() > 0).toArray(new OfflinePlayer[0]);
    }

    /** The online player of that name, else the online one whose name begins with it, the shortest such. */
    @Override
    public Player getPlayer(String name) {
        Player found = getPlayerExact(name);
        if (found != null) {
            return found;
        }
        for (Player player : getOnlinePlayers()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())
                    && (found == null || player.getName().length() < found.getName().length())) {
                found = player;
            }
        }
        return found;
    }

    @Override
    public Player getPlayerExact(String name) {
        for (Player player : getOnlinePlayers()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        return null;
    }

    @Override
    public Player getPlayer(UUID id) {
        for (Player player : getOnlinePlayers()) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return null;
    }

    /** Always answers: a name the server never saw is remembered from now on; null stands for a name it never learnt. */
    @Override
    public synchronized OfflinePlayer getOfflinePlayer(String name) {
        for (StandInPlayer player : players) {
            if (player.getName() != null && player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        StandInPlayer player = new StandInPlayer(this, name, StandInPlayer.offlineId(name));
        players.add(player);
        return player;
    }

    @Override
    public OfflinePlayer getOfflinePlayer(UUID id) {
        for (StandInPlayer player : players) {
            if (player.getUniqueId().equals(id)) {
                return player;
            }
        }
        return new StandInPlayer(this, null, id);
    }

    @Override
    public Set<OfflinePlayer> getOperators() {
        return new HashSet<>(playersWhere(StandInPlayer::isOp));
    }

    @Override
    public Set<OfflinePlayer> getWhitelistedPlayers() {
        return new HashSet<>(playersWhere(StandInPlayer::isWhitelisted));
    }

    @Override
    public boolean hasWhitelist() {
        return whitelist;
    }

    @Override
    public boolean isWhitelistEnforced() {
        // The same flag as hasWhitelist here, unlike Bukkit, where enforcing the whitelist is a
        // setting of its own.
        return whitelist;
    }

    @Override
    public BanList getBanList(BanList.Type type) {
        return type == BanList.Type.IP ? ipBans : nameBans;
    }

    @Override
    public Set<OfflinePlayer> getBannedPlayers() {
        Set<OfflinePlayer> banned = new HashSet<>();
        for (BanEntry entry : nameBans.getBanEntries()) {
            banned.add(getOfflinePlayer(entry.getTarget()));
        }
        return banned;
    }

    @Override
    public Set<String> getIPBans() {
        Set<String> banned = new HashSet<>();
        for (BanEntry entry : ipBans.getBanEntries()) {
            banned.add(entry.getTarget());
        }
        return banned;
    }

    @Override
    public List<World> getWorlds() {
        return new ArrayList<>(worlds);
    }

    @Override
    public World getWorld(String name) {
        // Names are matched case by case here, unlike Bukkit, which looks worlds up by lower-cased
        // name.
        for (World world : worlds) {
            if (world.getName().equals(name)) {
                return world;
            }
        }
        return null;
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public StandInScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public int broadcastMessage(String message) {
        System.out.println("[Broadcast] " + message);
        Collection<? extends Player> online = getOnlinePlayers();
        for (Player player : online) {
            player.sendMessage(message);
        }
        return online.size();
    }

    @Override
    public void shutdown() {
        if (!stopped) {
            System.out.println("Stopping the server");
            pluginManager.disablePlugins();
            for (StandInWorld world : worlds) {
                world.save();
            }
            stopped = true;
        }
    }
}

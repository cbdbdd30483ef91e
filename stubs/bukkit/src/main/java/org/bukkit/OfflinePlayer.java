// Stand-in for the Bukkit server API: a player known to the server, online or not.
package org.bukkit;

import java.util.UUID;

public interface OfflinePlayer {
    String getName();

    UUID getUniqueId();

    boolean isOnline();

    boolean isBanned();

    boolean isOp();

    boolean isWhitelisted();

    void setWhitelisted(boolean value);

    long getFirstPlayed();

    long getLastPlayed();
}

// Stand-in for the Bukkit server API: one ban, on a player name or an IP address.
package org.bukkit;

public interface BanEntry {
    String getTarget();
}

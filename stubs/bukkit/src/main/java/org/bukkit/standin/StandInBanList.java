// Stand-in for the Bukkit server API: a ban list kept in memory, by target (case aside).
package org.bukkit.standin;

import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.BanEntry;
import org.bukkit.BanList;

public class StandInBanList implements BanList {
    private final Map<String, BanEntry> entries = new ConcurrentHashMap<>();

    @Override
    public BanEntry addBan(String target, String reason, Date expires, String source) {
        // Reason, expiry and source are dropped, so a ban never lapses here, unlike Bukkit, whose
        // entries keep and honour them.
        BanEntry entry = () -> target;
        entries.put(target.toLowerCase(Locale.ROOT), entry);
        return entry;
    }

    @Override
    public void pardon(String target) {
        entries.remove(target.toLowerCase(Locale.ROOT));
    }

    @Override
    public boolean isBanned(String target) {
        return entries.containsKey(target.toLowerCase(Locale.ROOT));
    }

    @Override
    public Set<BanEntry> getBanEntries() {
        return new HashSet<>(entries.values());
    }
}

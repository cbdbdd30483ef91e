// Stand-in for the Bukkit server API: one player's state, online or not; players are equal by UUID.
package org.bukkit.standin;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.BanList;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class StandInPlayer implements Player {
    private static final AtomicInteger entityIds = new AtomicInteger();

    private final StandInServer server;
    private final String name;
    private final UUID id;
    private final int entityId = entityIds.incrementAndGet();
    private final StandInInventory inventory = new StandInInventory();
    private final List<String> messages = new CopyOnWriteArrayList<>();
    private volatile boolean online;
    private volatile boolean op;
    private volatile boolean whitelisted;
    private volatile long firstPlayed;
    private volatile long lastPlayed;
    private volatile InetSocketAddress address;
    private volatile Location location;
    private volatile double health = 20;
    private volatile double maxHealth = 20;
    private volatile int foodLevel = 20;

    StandInPlayer(StandInServer server, String name, UUID id) {
        this.server = server;
        this.name = name;
        this.id = id;
    }

    /** The UUID an offline-mode server gives a name. */
    static UUID offlineId(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    void join(Location location, String address) {
        try {
            // The port is fixed at 25565 here, unlike Bukkit, where getAddress gives the client's
            // own remote port.
            this.address = new InetSocketAddress(InetAddress.getByName(address), 25565);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException("Not an address: " + address, e);
        }
        this.location = location;
        firstPlayed = System.currentTimeMillis();
        lastPlayed = firstPlayed;
    }

    public void setOnline(boolean online) {
        this.online = online;
        lastPlayed = System.currentTimeMillis();
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** The messages this player was sent, oldest first. */
    public List<String> getMessages() {
        return messages;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public UUID getUniqueId() {
        return id;
    }

    @Override
    public boolean isOnline() {
        return online;
    }

    @Override
    public boolean isBanned() {
        return name != null && server.getBanList(BanList.Type.NAME).isBanned(name);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public boolean isWhitelisted() {
        return whitelisted;
    }

    @Override
    public void setWhitelisted(boolean value) {
        whitelisted = value;
    }

    @Override
    public long getFirstPlayed() {
        return firstPlayed;
    }

    @Override
    public long getLastPlayed() {
        return lastPlayed;
    }

    @Override
    public int getEntityId() {
        return entityId;
    }

    @Override
    public InetSocketAddress getAddress() {
        return address;
    }

    @Override
    public int getPing() {
        // Ping is always 0 here, unlike Bukkit, which reports the connection's measured latency.
        return 0;
    }

    @Override
    public boolean getAllowFlight() {
        return false;
    }

    @Override
    public double getHealth() {
        return health;
    }

    @Override
    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + health);
        }
        this.health = health;
    }

    @Override
    public void setMaxHealth(double health) {
        maxHealth = health;
        this.health = Math.min(this.health, health);
    }

    @Override
    public AttributeInstance getAttribute(Attribute attribute) {
        // Any attribute but max health gives null here, unlike Bukkit, where a player has many
        // more attributes.
        return attribute == Attribute.GENERIC_MAX_HEALTH ? () -> maxHealth : null;
    }

    @Override
    public boolean isDead() {
        return health <= 0;
    }

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public void setFoodLevel(int value) {
        foodLevel = value;
    }

    @Override
    public float getExhaustion() {
        // Exhaustion, experience and level are fixed at 0 here, unlike Bukkit, where they follow
        // play.
        return 0;
    }

    @Override
    public float getExp() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public boolean teleport(Location location) {
        this.location = location;
        // Always succeeds here, unlike Bukkit, where a cancelled teleport event or a mounted
        // player gives false.
        return true;
    }

    /** Nobody sleeps in the stand-in, so no player has a bed spawn. */
    @Override
    public Location getBedSpawnLocation() {
        return null;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public void kickPlayer(String message) {
        System.out.println(name + " lost connection: " + message);
        setOnline(false);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StandInPlayer && Objects.equals(id, ((StandInPlayer) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}

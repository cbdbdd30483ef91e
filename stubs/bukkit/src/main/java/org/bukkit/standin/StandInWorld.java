// Stand-in for the Bukkit server API: a world's settings, clock, weather and dropped items, in memory.
package org.bukkit.standin;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Difficulty;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Holds a world's settings, clock, weather and dropped items in fields; the clock moves only when
 * tick() is called, and nothing is written to disk.
 */
public class StandInWorld implements World {
    private final String name;
    private final long seed = new Random().nextLong();
    private final List<Item> drops = new CopyOnWriteArrayList<>();
    private volatile Difficulty difficulty = Difficulty.NORMAL;
    private volatile Location spawn = new Location(this, 0, 64, 0);
    private volatile long gameTime;
    private volatile boolean storm;
    private volatile boolean thundering;
    private volatile int weatherDuration;
    private volatile int thunderDuration;
    private volatile int clearWeatherDuration;
    private volatile long lastSaved;

    StandInWorld(String name) {
        this.name = name;
    }

    void tick() {
        gameTime++;
    }

    /** The items dropped in this world, oldest first. */
    public List<Item> getDrops() {
        return drops;
    }

    /** When the world was last saved, in epoch milliseconds; 0 when never. */
    public long getLastSaved() {
        return lastSaved;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Difficulty getDifficulty() {
        return difficulty;
    }

    @Override
    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public Location getSpawnLocation() {
        return spawn;
    }

    @Override
    public boolean setSpawnLocation(int x, int y, int z) {
        spawn = new Location(this, x, y, z);
        return true;
    }

    /**
     * Always true here, unlike Bukkit, where the world's spawn flags decide this.
     */
    @Override
    public boolean getAllowAnimals() {
        return true;
    }

    @Override
    public boolean getAllowMonsters() {
        return difficulty != Difficulty.PEACEFUL;
    }

    @Override
    public boolean getPVP() {
        return true;
    }

    @Override
    public long getTime() {
        return gameTime % 24000;
    }

    @Override
    public long getGameTime() {
        return gameTime;
    }

    @Override
    public long getSeed() {
        return seed;
    }

    @Override
    public void setStorm(boolean hasStorm) {
        storm = hasStorm;
    }

    @Override
    public boolean isThundering() {
        return thundering;
    }

    @Override
    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    @Override
    public boolean isClearWeather() {
        return !storm && !thundering;
    }

    @Override
    public int getWeatherDuration() {
        return weatherDuration;
    }

    @Override
    public void setWeatherDuration(int duration) {
        weatherDuration = duration;
    }

    @Override
    public int getThunderDuration() {
        return thunderDuration;
    }

    @Override
    public void setThunderDuration(int duration) {
        thunderDuration = duration;
    }

    @Override
    public int getClearWeatherDuration() {
        return clearWeatherDuration;
    }

    @Override
    public void setClearWeatherDuration(int duration) {
        clearWeatherDuration = duration;
    }

    @Override
    public Item dropItemNaturally(Location location, ItemStack item) {
        // The location is ignored and no entity is spawned, unlike Bukkit, which spawns the item
        // in the world near that location.
        Item dropped = () -> item;
        drops.add(dropped);
        return dropped;
    }

    @Override
    public void save() {
        System.out.println("Saving world " + name);
        lastSaved = System.currentTimeMillis();
    }
}

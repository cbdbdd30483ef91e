// Stand-in for the Bukkit server API: a loaded world.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Declares only some of the methods of Bukkit's World interface.
 */
public interface World {
    String getName();

    Difficulty getDifficulty();

    void setDifficulty(Difficulty difficulty);

    Location getSpawnLocation();

    boolean setSpawnLocation(int x, int y, int z);

    boolean getAllowAnimals();

    boolean getAllowMonsters();

    boolean getPVP();

    long getTime();

    long getGameTime();

    long getSeed();

    void setStorm(boolean hasStorm);

    boolean isThundering();

    void setThundering(boolean thundering);

    boolean isClearWeather();

    int getWeatherDuration();

    void setWeatherDuration(int duration);

    int getThunderDuration();

    void setThunderDuration(int duration);

    int getClearWeatherDuration();

    void setClearWeatherDuration(int duration);

    Item dropItemNaturally(Location location, ItemStack item);

    void save();
}

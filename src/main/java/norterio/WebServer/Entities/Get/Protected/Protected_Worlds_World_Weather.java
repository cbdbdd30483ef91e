/*
 * Classifies a loaded world's weather as clear, thunder or rain, together with the remaining ticks
 * for that state. An unknown world name leaves weather null and duration zero.
 */
package norterio.WebServer.Entities.Get.Protected;

import org.bukkit.Bukkit;
import org.bukkit.World;

public class Protected_Worlds_World_Weather {

    protected String weather;
    
    protected int duration;
    
    public Protected_Worlds_World_Weather(String worldName)
    {
        for(World world : Bukkit.getServer().getWorlds())
        {
            if(world.getName().equals(worldName))
            {
                // The checks run in a set order, clear first and then thunder, so a world that is
                // neither clear nor thundering falls through to rain and reports the general
                // weather duration.
                if(world.isClearWeather())
                {
                    this.weather = "clear";
                    this.duration = world.getClearWeatherDuration();
                }
                else if(world.isThundering())
                {
                    this.weather = "thunder";
                    this.duration = world.getThunderDuration();
                }
                else
                {
                    this.weather = "rain";
                    this.duration = world.getWeatherDuration();
                }
                
                break;
            }
        }
    }

}

/*
 * Changes the weather of a named world for a given number of seconds. The constructor defaults to
 * 400, requires both weather and duration in the body and validates them. It then records a 202
 * result and schedules the change, so the reply reports that the request was accepted, not that
 * the weather has already changed. The change passes through two scheduler hops: an asynchronous
 * task that immediately queues a synchronous task, and the world is updated in that second task.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

import norterio.Helper.JsonBodyHelper;

public class Post_Admin_Worlds_World_Weather {
    protected boolean success;
    protected int code;
    protected String message;

    public Post_Admin_Worlds_World_Weather(JsonObject body, String world) {
        this.success = false;
        this.code = 400;
        this.message = "Bad Request";

        List<Object> params = new ArrayList<>();

        if (JsonBodyHelper.checkIsNull(body))
            return;

        params.add(body.get("weather"));
        params.add(body.get("duration"));

        if (JsonBodyHelper.checkRequiredParams(params)) {
            String weather = body.get("weather").getAsString();
            int duration = body.get("duration").getAsInt();

            if (checkParamsRules(weather, duration)) {
                this.success = true;
                this.message = "Weather for world '" + world + "' set to " + weather + " for " + duration + " seconds";
                this.code = 202;

                // Set the weather of the world
                Bukkit.getScheduler().runTaskAsynchronously(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                    @Override
                    public void run() {

                        Bukkit.getScheduler().runTask(Bukkit.getPluginManager().getPlugin("NorteRio"), new Runnable() {
                            @Override
                            public void run() {

                                // Durations are converted from seconds to ticks at 20 per second,
                                // so 60 s becomes 1200 ticks. The 1000000 cap gives at most
                                // 20000000 ticks, well inside int range. Clear sets both the clear
                                // and weather durations, rain sets only the weather duration, and
                                // thunder sets both the weather and thunder durations.
                                switch (weather) {
                                    case "clear":
                                        Bukkit.getWorld(world).setStorm(false);
                                        Bukkit.getWorld(world).setThundering(false);
                                        Bukkit.getWorld(world).setClearWeatherDuration(duration * 20);
                                        Bukkit.getWorld(world).setWeatherDuration(duration * 20);
                                        break;
                                    case "rain":
                                        Bukkit.getWorld(world).setStorm(true);
                                        Bukkit.getWorld(world).setThundering(false);
                                        Bukkit.getWorld(world).setWeatherDuration(duration * 20);
                                        break;
                                    case "thunder":
                                        Bukkit.getWorld(world).setStorm(true);
                                        Bukkit.getWorld(world).setThundering(true);
                                        Bukkit.getWorld(world).setWeatherDuration(duration * 20);
                                        Bukkit.getWorld(world).setThunderDuration(duration * 20);
                                        break;
                                }
                            }
                        });
                    }
                });

            }
        }
    }

    /**
     * Only the lowercase names clear, rain and thunder pass, matching the switch cases; a duration
     * of 0 or 1000000 is allowed.
     */
    private boolean checkParamsRules(String weather, int duration) {
        if (JsonBodyHelper.checkIsNull(weather))
            return false;

        if (!weather.equals("clear") && !weather.equals("rain") && !weather.equals("thunder")) {
            this.message = "'"+weather+"' is not a valid weather value [clear, rain, thunder]";
            return false;
        }

        if (duration < 0 || duration > 1000000) {
            this.message = "'duration' must be between 0 and 1000000 (inclusive)";
            return false;
        }

        return true;
    }

    public int getCode() {
        return this.code;
    }
}

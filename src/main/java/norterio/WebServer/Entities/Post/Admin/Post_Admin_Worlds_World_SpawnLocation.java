/*
 * Moves a world's spawn point to whole-number coordinates taken from the body's x, y and z fields.
 * The constructor defaults to 400 and needs all three fields. It reads them as ints and checks
 * their bounds, and only then sets the 202 result and calls setSpawnLocation on the named world.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

import norterio.Helper.JsonBodyHelper;

public class Post_Admin_Worlds_World_SpawnLocation {
    protected boolean success;
    protected int code;
    protected String message;

    public Post_Admin_Worlds_World_SpawnLocation(JsonObject body, String world) {
        this.success = false;
        this.code = 400;
        this.message = "Bad Request";

        List<Object> params = new ArrayList<>();

        if (JsonBodyHelper.checkIsNull(body))
            return;

        params.add(body.get("x"));
        params.add(body.get("y"));
        params.add(body.get("z"));

        if (JsonBodyHelper.checkRequiredParams(params)) {
            int x = body.get("x").getAsInt();
            int y = body.get("y").getAsInt();
            int z = body.get("z").getAsInt();

            if (checkParamsRules(x, y, z)) {
                this.success = true;
                this.message = "Spawn location for world '" + world + "' set to " + x + ", " + y + ", " + z;
                this.code = 202;

                // Set the spawn location of the world
                Bukkit.getWorld(world).setSpawnLocation(x, y, z);

            }
        }
    }

    /**
     * The int coordinates widen to double here. Bounds are strict on both sides: x and z must lie
     * strictly inside plus or minus Bukkit.getMaxWorldSize(), and y must be from -63 to 319, so y
     * = 320 or y = -64 fails. x and z are checked first, so a request that is bad in both only
     * reports the x/z message.
     */
    private boolean checkParamsRules(double x, double y, double z) {
        if (JsonBodyHelper.checkIsNull(x) || JsonBodyHelper.checkIsNull(y) || JsonBodyHelper.checkIsNull(z))
            return false;

        if (x <= -Bukkit.getMaxWorldSize() || z <= -Bukkit.getMaxWorldSize() || x >= Bukkit.getMaxWorldSize() || z >= Bukkit.getMaxWorldSize()) {
            this.message = "'x' and 'z' must be between -"+Bukkit.getMaxWorldSize()+" and "+Bukkit.getMaxWorldSize();
            return false;
        }

        if (y <= -64 || y >= 320) {
            this.message = "'y' must be between -64 and 320";
            return false;
        }

        return true;
    }

    public int getCode() {
        return this.code;
    }
}

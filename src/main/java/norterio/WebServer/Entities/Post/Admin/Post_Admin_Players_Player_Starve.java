/*
 * Handles a request to starve a named player by setting their food level to 0. An unknown player
 * leaves the default 400 result and a dead player gets 403. Otherwise the result becomes 202 and
 * the change goes to PlayerHealth.async_setFoodLevel.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;
import norterio.Tasks.PlayerHealth;

public class Post_Admin_Players_Player_Starve {
    protected boolean success;
    protected int code;
    protected String message;

    public Post_Admin_Players_Player_Starve(JsonObject body, String name){
        this.success = false;
        this.code = 400;
        this.message = "Bad Request";

        Player player = PlayerHelper.getPlayer(name);

        if (player == null)
            return;

        if (checkParamsRules(player)) {
            this.success = true;
            this.message = "Player '"+player.getName()+"' is starving";
            this.code = 202;

            //Set food level to 0 on the main thread
            PlayerHealth.async_setFoodLevel(player.getName(), 0);
        }
    }

    /**
     * The only rule is that the player is alive, and breaking it raises the code to 403 rather
     * than keeping 400.
     */
    private boolean checkParamsRules(Player player) {
        if (player.isDead()) {
            this.message = "You can't starve a dead player";
            this.code = 403;
            return false;
        }
        return true;
    }

    public int getCode() {
        return this.code;
    }
}

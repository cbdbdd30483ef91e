/*
 * Handles a request to change a named player's maximum health. The constructor starts from a 400
 * "Bad Request" result and returns early if the player is not found or the body fails the null
 * check. Only a maxhealth value that passes the range rule turns the result into a 202 and hands
 * the change to PlayerHealth.async_setMaxHealth. getCode exposes the status that was settled on.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

import norterio.Helper.JsonBodyHelper;
import norterio.Helper.PlayerHelper;
import norterio.Tasks.PlayerHealth;

public class Post_Admin_Players_Player_MaxHealth {
    protected boolean success;
    protected int code;
    protected String message;

    public Post_Admin_Players_Player_MaxHealth(JsonObject body, String name) {
        this.success = false;
        this.code = 400;
        this.message = "Bad Request";

        List<Object> params = new ArrayList<>();
        Player player = PlayerHelper.getPlayer(name);

        if (player == null)
            return;

        if (JsonBodyHelper.checkIsNull(body))
            return;

        params.add(body.get("maxhealth"));

        if (JsonBodyHelper.checkRequiredParams(params)) {
            double maxHealth = body.get("maxhealth").getAsDouble();

            if (checkParamsRules(maxHealth, player.getName())) {
                this.success = true;
                this.message = "'" + player.getName() + "' max health set to " + maxHealth;
                this.code = 202;

                // Set the max health of the player
                PlayerHealth.async_setMaxHealth(player.getName(), maxHealth);
            }
        }
    }

    /**
     * Accepts values above 0 up to and including 1024. For example, 20 or 1024 pass, while 0, -5
     * or 1024.5 fail and keep the 400 code with the range message.
     */
    private boolean checkParamsRules(double maxHealth, String player_name) {
        if (maxHealth <= 0 || maxHealth > 1024) {
            this.message = "'maxhealth' must be between 0 and 1024";
            return false;
        }
        return true;
    }

    public int getCode() {
        return this.code;
    }
}

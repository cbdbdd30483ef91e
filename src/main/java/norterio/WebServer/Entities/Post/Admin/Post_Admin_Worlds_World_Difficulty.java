/*
 * Sets the difficulty of a world named in the request from the body's difficulty field. The
 * constructor defaults to 400 and returns early on a body the null check rejects. It then reads
 * the field as a string and validates it with checkParamsRules. Only after that does it record a
 * 202 result and apply the matching Bukkit Difficulty.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Difficulty;

import norterio.Helper.JsonBodyHelper;

public class Post_Admin_Worlds_World_Difficulty {
    protected boolean success;
    protected int code;
    protected String message;

    public Post_Admin_Worlds_World_Difficulty(JsonObject body, String world) {
        this.success = false;
        this.code = 400;
        this.message = "Bad Request";

        List<Object> params = new ArrayList<>();

        if (JsonBodyHelper.checkIsNull(body))
            return;

        params.add(body.get("difficulty"));

        if (JsonBodyHelper.checkRequiredParams(params)) {
            String difficulty = body.get("difficulty").getAsString();

            if (checkParamsRules(difficulty)) {
                this.success = true;
                this.message = "Difficulty for world '" + world + "' set to '" + difficulty + "'";
                this.code = 202;

                // Set the difficulty of the world
                switch (difficulty) {
                    case "PEACEFUL":
                        Bukkit.getWorld(world).setDifficulty(Difficulty.PEACEFUL);
                        break;
                    case "EASY":
                        Bukkit.getWorld(world).setDifficulty(Difficulty.EASY);
                        break;
                    case "NORMAL":
                        Bukkit.getWorld(world).setDifficulty(Difficulty.NORMAL);
                        break;
                    case "HARD":
                        Bukkit.getWorld(world).setDifficulty(Difficulty.HARD);
                        break;
                }
            }
        }
    }

    /**
     * Matching is case-sensitive: "HARD" passes, while "hard" or "Hard" fails with the list of
     * valid names. A value the null check rejects returns false without changing the default
     * message.
     */
    private boolean checkParamsRules(String difficulty) {
        if (JsonBodyHelper.checkIsNull(difficulty))
            return false;
        if (!difficulty.equals("PEACEFUL") && !difficulty.equals("EASY") && !difficulty.equals("NORMAL") && !difficulty.equals("HARD")) {
            this.message = "'"+difficulty+"' is not a valid difficulty. [PEACEFUL, EASY, NORMAL, HARD]";
            return false;
        }
        return true;
    }

    public int getCode() {
        return this.code;
    }
}

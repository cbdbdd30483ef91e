/*
 * Sets a named player's food level to the foodlevel value from the JSON body. The constructor
 * needs a player found by PlayerHelper and a non-null body, and reads the value as an int once
 * checkRequiredParams accepts it. checkParamsRules then resolves the player again from the raw
 * name and applies its rules. Only a full pass sets code 202 and hands the change to PlayerHealth.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import norterio.Helper.JsonBodyHelper;
import norterio.Helper.PlayerHelper;
import norterio.Tasks.PlayerHealth;

public class Post_Admin_Players_Player_FoodLevel {
	
protected boolean success;
	
	protected int code;
	
	protected String message;
	
	public Post_Admin_Players_Player_FoodLevel(JsonObject body, String name) {
		
		List<Object> params = new ArrayList<Object>();
		Player player = PlayerHelper.getPlayer(name);
		
		this.success = false;
		this.code = 400;
		this.message = "Bad Request";
		
		if (player != null &&
			!JsonBodyHelper.checkIsNull(body)
		) {
			
			params.add(body.get("foodlevel"));
			
			if 	(JsonBodyHelper.checkRequiredParams(params)
			) {
					
				int foodlevel = body.get("foodlevel").getAsInt();
				
				if (checkParamsRules(foodlevel, name)) {
					
					this.success = true;
					this.message = "'" + player.getName() + "' food level set to " + foodlevel;
					this.code = 202;
					
					PlayerHealth.async_setFoodLevel(player.getName(), foodlevel);
				}
			}
		}
	}
	
	private boolean checkParamsRules(int foodlevel, String name) {
		
		UUID player_ID = null;
		
		// The name may be a UUID string or a player name; either form becomes a UUID before the
		// Bukkit lookup.
		if (PlayerHelper.isUUID(name)) {
			player_ID = UUID.fromString(name);
		} else {
			player_ID = PlayerHelper.getUUIDFromName(name);
		}
		
		Player player = Bukkit.getPlayer(player_ID);
		
		if (player.isDead()) {
			this.message = "You can't set food level of a dead player";
			this.code = 403;
			return false;
		}
		
		// The accepted range is 0 to 20 inclusive; for example, 21 fails here and the code stays
		// 400, unlike the 403 for a dead player.
		if (foodlevel < 0 || foodlevel > 20) {
			this.message = "'foodlevel' must be between 0 and 20";
			return false;
		}
		
		return true;
	}

	public int getCode() {
		return code;
	}
}

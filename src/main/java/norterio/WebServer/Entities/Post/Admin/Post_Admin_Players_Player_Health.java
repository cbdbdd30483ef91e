/*
 * Sets a named player's health to the health number from the JSON body. The constructor requires a
 * found player and a body, and reads the value as a double after checkRequiredParams accepts it.
 * It passes the value with the raw name to checkParamsRules, which resolves the player by UUID or
 * name and bounds the value by that player's max-health attribute. Only a full pass sets code 202
 * and hands the value to PlayerHealth.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;

import norterio.Helper.JsonBodyHelper;
import norterio.Helper.PlayerHelper;
import norterio.Tasks.PlayerHealth;

public class Post_Admin_Players_Player_Health {
	
	protected boolean success;
	
	protected int code;
	
	protected String message;
	
	public Post_Admin_Players_Player_Health(JsonObject body, String name) {
		
		List<Object> params = new ArrayList<Object>();
		Player player = PlayerHelper.getPlayer(name);
		
		this.success = false;
		this.code = 400;
		this.message = "Bad Request";
		
		if (player != null &&
			!JsonBodyHelper.checkIsNull(body)
		) {
			
			params.add(body.get("health"));
			
			if 	(JsonBodyHelper.checkRequiredParams(params)
			) {
					
				double health = body.get("health").getAsDouble();
				
				if (checkParamsRules(health, name)) {
					
					this.success = true;
					this.message = "'" + player.getName() + "' health set to " + health;
					this.code = 202;
					
					PlayerHealth.async_setHealth(player.getName(), health);
					
				}
			}
		}
	}
	
	private boolean checkParamsRules(double health, String name) {
		
		UUID player_ID = null;
		
		if (PlayerHelper.isUUID(name)) {
			player_ID = UUID.fromString(name);
		} else {
			player_ID = PlayerHelper.getUUIDFromName(name);
		}
		
		Player player = Bukkit.getPlayer(player_ID);
		double maxHealth = player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
		
		if (player.isDead()) {
			this.message = "You can't set health of a dead player";
			this.code = 403;
			return false;
		}
		
		// Both ends are inclusive: with a max health of 20.0, both 0 and 20.0 pass, while 20.5
		// fails with "between 0 and 20.0" and code 400.
		if (health < 0 || health > maxHealth) {
			this.message = "'health' must be between 0 and " + maxHealth;
			return false;
		}
		
		return true;
	}

	public int getCode() {
		return code;
	}
}

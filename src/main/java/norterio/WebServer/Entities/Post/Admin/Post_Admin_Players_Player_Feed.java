/*
 * Sets a named player's food level to 20 through PlayerHealth. It answers 403 when the player is
 * dead and keeps 400 when PlayerHelper finds no player.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;
import norterio.Tasks.PlayerHealth;

public class Post_Admin_Players_Player_Feed {
	
	protected boolean success;
	
	protected int code;
	
	protected String message;
	
	public Post_Admin_Players_Player_Feed(JsonObject body, String name) {
		
		Player player = PlayerHelper.getPlayer(name);
		
		this.success = false;
		this.code = 400;
		this.message = "Bad Request";
		
		// The null test comes first, so checkParamsRules never calls isDead on a missing player.
		if (player != null &&
			checkParamsRules(player)
		) {
			
			this.success = true;
			this.message = "Player '" + player.getName() + "' fed";
			this.code = 202;
			
			// 20 is the upper bound the food-level handler accepts.
			PlayerHealth.async_setFoodLevel(player.getName(), 20);
		}
	}
	
	private boolean checkParamsRules(Player player) {
		
		if 	(player.isDead()) {
			this.message = "You can't feed a dead player";
			this.code = 403;
			return false;
		}
		
		return true;
	}

	public int getCode() {
		return code;
	}
}

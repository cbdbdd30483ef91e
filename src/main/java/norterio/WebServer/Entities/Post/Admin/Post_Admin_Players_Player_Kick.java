/*
 * Kicks a named player found by PlayerHelper, handing the kick with a fixed reason to PlayerKick.
 * When no player is found, the 400 Bad Request defaults remain.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;
import norterio.Tasks.PlayerKick;

public class Post_Admin_Players_Player_Kick {
	
	protected boolean success;
	
	protected int code;
	
	protected String message;
	
	public Post_Admin_Players_Player_Kick(JsonObject body, String name) {
		
		Player player = PlayerHelper.getPlayer(name);
		
		this.success = false;
		this.code = 400;
		this.message = "Bad Request";
		
		if (player != null &&
			checkParamsRules(player.getName())
		) {
			
			this.success = true;
			this.message = "Player '" + player.getName() + "' kicked";
			this.code = 202;
			
			// The name passed on comes from the Player object, not the name value given to the
			// constructor.
			PlayerKick.async_kickPlayer(player.getName(), "You have been kicked from the server");
		}
	}
	
	private boolean checkParamsRules(String player_name) {

		return true;
	}

	public int getCode() {
		return code;
	}
}

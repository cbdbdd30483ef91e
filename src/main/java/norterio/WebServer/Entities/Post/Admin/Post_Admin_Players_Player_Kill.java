/*
 * Kills a named player by having PlayerHealth set their health to 0.0. This happens only when
 * PlayerHelper finds the player and they are not already dead, which would give 403.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;
import norterio.Tasks.PlayerHealth;

public class Post_Admin_Players_Player_Kill {
	
protected boolean success;
	
	protected int code;
	
	protected String message;
	
	public Post_Admin_Players_Player_Kill(JsonObject body, String name) {
		
		Player player = PlayerHelper.getPlayer(name);
		
		this.success = false;
		this.code = 400;
		this.message = "Bad Request";
		
		if (player != null &&
			checkParamsRules(player.getName())
		) {
			
			this.success = true;
			this.message = "Player '" + player.getName() + "' killed";
			this.code = 202;
			
			PlayerHealth.async_setHealth(player.getName(), 0.0);
		}
	}
	
	private boolean checkParamsRules(String player_name) {

		// The player is looked up again by the name taken from the found Player object.
		Player player = Bukkit.getPlayer(player_name);
		
		if (player.isDead()) {
			this.message = "You can't kill a dead player";
			this.code = 403;
			return false;
		}
				
		return true;
	}

	public int getCode() {
		return code;
	}
}

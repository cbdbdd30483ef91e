/*
 * Restores a named player's health to the value of their max-health attribute through
 * PlayerHealth. A missing player keeps 400 and a dead player gets 403.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;
import norterio.Tasks.PlayerHealth;

public class Post_Admin_Players_Player_Heal {
	
	protected boolean success;
	
	protected int code;
	
	protected String message;
	
	public Post_Admin_Players_Player_Heal(JsonObject body, String name) {
		
		Player player = PlayerHelper.getPlayer(name);
		
		this.success = false;
		this.code = 400;
		this.message = "Bad Request";
		
		if (player != null)
		{
			// The target is the attribute's current value, so a player whose max health was
			// changed is healed to that value rather than a fixed number.
			double maxHealth = player.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
			
			if (checkParamsRules(player))
			{
				
				this.success = true;
				this.message = "Player '" + player.getName() + "' healed";
				this.code = 202;
				
				PlayerHealth.async_setHealth(player.getName(), maxHealth);
			}
		}
	}
	
	private boolean checkParamsRules(Player player) {

		if 	(player.isDead()) {
			this.message = "You can't heal a dead player";
			this.code = 403;
			return false;
		}
		
		return true;
	}

	public int getCode() {
		return code;
	}
}

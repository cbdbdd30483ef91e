/*
 * Clears a named player's whole inventory through PlayerInventory, after PlayerHelper finds the
 * player and checkParamsRules confirms they are alive. A missing player leaves 400 Bad Request; a
 * dead one gets 403.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import org.bukkit.entity.Player;

import norterio.Helper.PlayerHelper;
import norterio.Tasks.PlayerInventory;

public class Post_Admin_Players_Player_Inventory_Clear {
	
	protected boolean success;
	
	protected int code;
	
	protected String message;
	
	public Post_Admin_Players_Player_Inventory_Clear(JsonObject body, String name) {
		
		Player player = PlayerHelper.getPlayer(name);
		
		this.success = false;
		this.code = 400;
		this.message = "Bad Request";
		
		// Short-circuit && keeps checkParamsRules from calling isDead on a null player.
		if (player != null &&
			checkParamsRules(player)
		) {
			
			// The response fields are set before the clear is handed to PlayerInventory.
			this.success = true;
			this.message = "Inventory of player '" + player.getName() + "' cleared";
			this.code = 202;
			
			// The inventory is cleared on the main thread through a task, as the add handler does.
			PlayerInventory.async_clearInventory(player.getName());
		}
	}
	
	private boolean checkParamsRules(Player player) {

		if 	(player.isDead()) {
			this.message = "You can't clear inventory of a dead player";
			this.code = 403;
			return false;
		}
		
		return true;
	}

	public int getCode() {
		return code;
	}
}

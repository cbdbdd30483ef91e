/*
 * Adds a quantity of one item type to a named player's inventory through PlayerInventory. The item
 * and quantity keys are read once a player is found, a body exists and checkRequiredParams accepts
 * both. checkParamsRules then tests them in order: dead player gives 403, unknown item gives 404,
 * and quantity out of range gives 400. The response turns to success only after every test passes.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;

import norterio.Helper.JsonBodyHelper;
import norterio.Helper.PlayerHelper;
import norterio.Tasks.PlayerInventory;

public class Post_Admin_Players_Player_Inventory_Add {
	
	protected boolean success;
	
	protected int code;
	
	protected String message;
	
	public Post_Admin_Players_Player_Inventory_Add(JsonObject body, String name) {
		
		List<Object> params = new ArrayList<Object>();
		Player player = PlayerHelper.getPlayer(name);
		
		this.success = false;
		this.code = 400;
		this.message = "Bad Request";
		
		if (player != null &&
			!JsonBodyHelper.checkIsNull(body)
		) {
			
			params.add(body.get("item"));
			params.add(body.get("quantity"));
			
			if 	(JsonBodyHelper.checkRequiredParams(params)
			) {
					
				String item = body.get("item").getAsString();
				int quantity = body.get("quantity").getAsInt();
				
				if (checkParamsRules(player.getName(), item, quantity)) {
					
					this.success = true;
					this.message = "Added " + quantity + " " + item + " to " + player.getName() + " inventory";
					this.code = 202;
					
					PlayerInventory.async_addItem(player.getName(), item, quantity);
					
				}
			}
		}
	}
	
	private boolean checkParamsRules(String player, String item, int quantity) {
		
		boolean itemFound = false;
		
		if (JsonBodyHelper.checkIsNull(player) || JsonBodyHelper.checkIsNull(item))
		{
			return false;
		}
		
		if (Bukkit.getPlayer(player).isDead())
		{
			this.message = "You can't edit inventory of a dead player";
			this.code = 403;
			return false;
		}
		
		// Matches the exact enum constant name, so case counts: "DIAMOND" is found, while
		// "diamond" ends in 404.
		for (Material m : Material.values()) {
			if (m.name().equals(item)) {
				itemFound = true;
				break;
			}	
		}
		
		if (!itemFound) {
			this.message = "Can't find item '" + item + "'";
			this.code = 404;
			return false;
		}
		
		// 36 * 64 = 2304, so both 1 and 2304 pass, while 0 and 2305 fail with code 400.
		if (quantity < 1 || quantity > 36 * 64) {
			this.message = "'quantity' must be between 1 and 2304 (inclusive)";
			return false;
		}
		
		return true;
	}

	public int getCode() {
		return code;
	}
}

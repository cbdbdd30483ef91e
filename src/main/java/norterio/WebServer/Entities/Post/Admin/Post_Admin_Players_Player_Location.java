/*
 * Teleports a named player to a world and block coordinates from the JSON body through
 * PlayerLocation. Once a player is found and checkRequiredParams accepts world, x, y and z, the
 * coordinates are read as ints. checkParamsRules tests the world name with WorldHelper and answers
 * 404 when it is unknown. It then checks x and z against Bukkit's max world size and checks y;
 * either range failure leaves code 400.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import norterio.Helper.JsonBodyHelper;
import norterio.Helper.PlayerHelper;
import norterio.Helper.WorldHelper;
import norterio.Tasks.PlayerLocation;

public class Post_Admin_Players_Player_Location {
	
	protected boolean success;
	
	protected int code;
	
	protected String message;
	
	public Post_Admin_Players_Player_Location(JsonObject body, String name) {
		
		List<Object> params = new ArrayList<Object>();
		Player player = PlayerHelper.getPlayer(name);
		
		this.success = false;
		this.code = 400;
		this.message = "Bad Request";
		
		if (player != null &&
			!JsonBodyHelper.checkIsNull(body)
		) {
			
			params.add(body.get("world"));
			params.add(body.get("x"));
			params.add(body.get("y"));
			params.add(body.get("z"));
			
			if 	(JsonBodyHelper.checkRequiredParams(params)
			) {
					
				String world = body.get("world").getAsString();
				int x = body.get("x").getAsInt();
				int y = body.get("y").getAsInt();
				int z = body.get("z").getAsInt();
				
				if (checkParamsRules(world, x, y, z)) {
					
					this.success = true;
					this.message = "Player '" + player.getName() + "' teleported to World '" + world + "' [" + x + ", " + y + ", " + z + "]"; 
					this.code = 202;
					
					PlayerLocation.async_setLocation(player.getName(), world, x, y, z);
				}
			}
		}
	}
	
	/**
	 * The int coordinates widen to double on this call, so the bounds below compare whole-number
	 * values.
	 */
	private boolean checkParamsRules(String world, double x, double y, double z) {
		
		if (JsonBodyHelper.checkIsNull(world) || JsonBodyHelper.checkIsNull(x) || JsonBodyHelper.checkIsNull(y) || JsonBodyHelper.checkIsNull(z))
		{
			return false;
		}
		
		if (!WorldHelper.worldExists(world)) {
			this.message = "Can't find world '" + world + "'";
			this.code = 404;
			return false;
		}
		
		int worldSize = Bukkit.getMaxWorldSize();
		
		// The bounds are exclusive: with a max world size of 1000, x = 999 passes, while x = 1000
		// or x = -1000 fails.
		if (x <= -worldSize || z <= -worldSize || x >= worldSize || z >= worldSize) {
			this.message = "'x' and 'z' must be between -" + worldSize + " and " + worldSize;
			return false;
		}
		
		// These bounds are also exclusive, so -64 and 320 themselves are rejected, while -63 and
		// 319 pass.
		if (y <= -64 || y >= 320) {
			this.message = "'y' must be between -64 and 320";
			return false;
		}
		
		return true;
	}

	public int getCode() {
		return code;
	}
}

/*
 * Adds a player name from the JSON body to the name ban list. When PlayerHelper reports that name
 * online, it also hands a kick to PlayerKick. Success sets code 202; every failed stage leaves the
 * 400 Bad Request defaults.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.BanList;
import org.bukkit.Bukkit;

import norterio.Helper.JsonBodyHelper;
import norterio.Helper.PlayerHelper;
import norterio.Tasks.PlayerKick;

public class Post_Admin_Banlist_Player_Ban {
	
protected boolean success;
	
	protected int code;
	
	protected String message;
	
	public Post_Admin_Banlist_Player_Ban(JsonObject body) {
		
		this.success = false;
		this.code = 400;
		this.message = "Bad Request";
		
		List<Object> params = new ArrayList<Object>();
		
		if (!JsonBodyHelper.checkIsNull(body)) {
			
			params.add(body.get("player"));
			
			if 	(JsonBodyHelper.checkRequiredParams(params)) {
					
				String name = body.get("player").getAsString();
				
				if (checkParamsRules(name)) {
					
					BanList banList = Bukkit.getBanList(BanList.Type.NAME);
					// The ban is recorded whether or not the player is online, with no reason,
					// expiry or source.
					banList.addBan(name, null, null, null);
					
					if (PlayerHelper.playerExistsOnline(name)) {
						PlayerKick.async_kickPlayer(name, "You have been banned");
					}
					

					this.success = true;
					this.code = 202;
					this.message = "Player banned";
				}
			}
		}
	}
	
	private boolean checkParamsRules(String player) {
		
		// The only rule is that the name is not null, blank or empty.
		if 	(JsonBodyHelper.checkIsNullOrBlankOrEmpty(player)) {
			return false;
		}
		
		return true;
	}

	public int getCode() {
		return code;
	}
}

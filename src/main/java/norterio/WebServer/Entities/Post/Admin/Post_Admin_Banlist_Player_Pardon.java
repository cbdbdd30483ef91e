/*
 * Removes a player name, taken from the JSON body, from the name ban list once it passes the body,
 * required-key and non-blank checks. Only that path sets success and code 202.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.BanList;
import org.bukkit.Bukkit;

import norterio.Helper.JsonBodyHelper;

public class Post_Admin_Banlist_Player_Pardon {
	
	protected boolean success;
	
	protected int code;
	
	protected String message;
	
	public Post_Admin_Banlist_Player_Pardon(JsonObject body) {
		
		this.success = false;
		this.code = 400;
		this.message = "Bad Request";
		
		List<Object> params = new ArrayList<Object>();
		
		if (!JsonBodyHelper.checkIsNull(body)) {
			
			params.add(body.get("player"));
			
			if 	(JsonBodyHelper.checkRequiredParams(params)) {
					
				// getAsString reads the JSON value as text, so a numeric value arrives as its
				// string form.
				String name = body.get("player").getAsString();
				
				if (checkParamsRules(name)) {
					
					BanList banList = Bukkit.getBanList(BanList.Type.NAME);
					banList.pardon(name);

					this.success = true;
					this.code = 202;
					this.message = "Player unbanned";
				}
			}
		}
	}
	
	private boolean checkParamsRules(String player) {
		
		if 	(JsonBodyHelper.checkIsNullOrBlankOrEmpty(player)) {
			return false;
		}
		
		return true;
	}

	public int getCode() {
		return code;
	}
}

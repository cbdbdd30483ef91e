/*
 * Bans an IP address taken from the JSON body and kicks any online player connected from it. The
 * checks run in stages: the body must exist, the ip key must pass checkRequiredParams, and then
 * checkParamsRules must pass. Only the last stage reaches the ban list and sets success with code
 * 202.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.BanList;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import norterio.Helper.JsonBodyHelper;
import norterio.Helper.StringHelper;
import norterio.Tasks.PlayerKick;

public class Post_Admin_Banlist_Ip_Ban {

	protected boolean success;
	protected int code;
	protected String message;
	
	public Post_Admin_Banlist_Ip_Ban(JsonObject body) {
		
		this.success = false;
		this.code = 400;
		this.message = "Bad Request";
		
		List<Object> params = new ArrayList<Object>();
		
		if (!JsonBodyHelper.checkIsNull(body)) {
			
			params.add(body.get("ip"));
			
			if 	(JsonBodyHelper.checkRequiredParams(params)) {
					
				String ip = body.get("ip").getAsString();
				
				if (checkParamsRules(ip)) {
					
					BanList banList = Bukkit.getBanList(BanList.Type.IP);
					// Null reason, expiry and source give a ban with no stated reason and no end
					// date.
					banList.addBan(ip, null, null, null);

					for (Player player : Bukkit.getOnlinePlayers()) {
						// Compares the player's remote address text exactly, so the body's IP must
						// be written in the same textual form.
						if (player.getAddress().getAddress().getHostAddress().equals(ip)) {
							PlayerKick.async_kickPlayer(player.getName(), "You have been IP banned");
						}
					}
					
					this.success = true;
					this.code = 202;
					this.message = "IP banned";
				}
			}
		}
	}
	
	private boolean checkParamsRules(String ip) {

		// A blank IP keeps the default 400 Bad Request; only a malformed one gets its own message.
		if 	(JsonBodyHelper.checkIsNullOrBlankOrEmpty(ip)) {
			return false;
		} else if (!StringHelper.ValidateIP(ip)) {
			this.message = "Invalid IP format";
			this.code = 400;
			return false;
		}
		
		return true;
	}
	
	public int getCode() {
		return code;
	}

}

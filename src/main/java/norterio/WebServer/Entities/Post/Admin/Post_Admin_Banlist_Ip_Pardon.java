/*
 * Lifts an IP ban named in the JSON body, after the same staged checks as the IP ban handler. A
 * body must exist, the ip key must pass checkRequiredParams, and the value must be non-blank and
 * pass StringHelper.ValidateIP.
 */
package norterio.WebServer.Entities.Post.Admin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.BanList;
import org.bukkit.Bukkit;

import norterio.Helper.JsonBodyHelper;
import norterio.Helper.StringHelper;

public class Post_Admin_Banlist_Ip_Pardon {

	protected boolean success;
	protected int code;
	protected String message;
	
	public Post_Admin_Banlist_Ip_Pardon(JsonObject body) {
		
		// These defaults describe a failed request and stay in place unless the successful path or
		// a rule check overwrites them.
		this.success = false;
		this.code = 400;
		this.message = "Bad Request";
		
		List<Object> params = new ArrayList<Object>();
		
		if (!JsonBodyHelper.checkIsNull(body)) {
			
			params.add(body.get("ip"));
			
			if 	(JsonBodyHelper.checkRequiredParams(params)) {
					
				String ip = body.get("ip").getAsString();
				
				if (this.checkParamsRules(ip)) {
					
					BanList banList = Bukkit.getBanList(BanList.Type.IP);
					banList.pardon(ip);
					
					this.success = true;
					this.code = 202;
					this.message = "IP unbanned";
					
				}
			}
		}
	}
	
	private boolean checkParamsRules(String ip) {
		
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

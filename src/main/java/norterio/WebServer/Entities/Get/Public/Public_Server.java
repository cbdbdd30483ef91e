/*
 * Holds the server port and MOTD, read from Bukkit at construction.
 */
package norterio.WebServer.Entities.Get.Public;

import org.bukkit.Bukkit;

public class Public_Server {
	
	protected int serverPort = Bukkit.getPort();
	protected String serverMotd = Bukkit.getMotd(); 
	protected boolean running = true;
}

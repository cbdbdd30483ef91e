/*
 * Captures the server's name, version strings, bind address, port and message of the day when
 * created; running is set to true and nothing here changes it.
 */
package norterio.WebServer.Entities.Get.Admin;

import org.bukkit.Bukkit;

public class Admin_Server {
    protected String serverName = Bukkit.getName();
    protected String serverVersion = Bukkit.getVersion();
    protected String serverBukkitVersion = Bukkit.getBukkitVersion();
    protected String serverIP = Bukkit.getIp();
     protected int serverPort = Bukkit.getPort();
   protected String serverMotd = Bukkit.getMotd();
    protected boolean running = true;
}

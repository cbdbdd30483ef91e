/*
 * Captures the server port and message of the day at construction; running is initialized to true
 * as a fixed value.
 */
package norterio.WebServer.Entities.Get.Protected;

import org.bukkit.Bukkit;

public class Protected_Server {

    protected int serverPort = Bukkit.getPort();
    
    protected String serverMotd = Bukkit.getMotd();
    
    protected boolean running = true;
    
}

/*
 * Holds fixed descriptive metadata about the web API as initialized field values; nothing is read
 * from the server, so each instance carries the same text.
 */
package norterio.WebServer.Entities.Get.Protected;

public class Protected_API {

    protected String name = "WebCraft API";
    
    protected String version = "2.1.0";
    
    protected String description = "WebCraft API is a simple, lightweight WebAPI to embed Minecraft Server data to your website";
    
    protected String author = "Alex Example";
    
    protected String releaseDate = "2023-01";
}

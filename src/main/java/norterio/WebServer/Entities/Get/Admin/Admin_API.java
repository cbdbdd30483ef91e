/*
 * Holds fixed descriptive text about the API: name, version, description, author, release period,
 * website and documentation link.
 */
package norterio.WebServer.Entities.Get.Admin;

public class Admin_API {
    protected String name = "WebCraft API";
    protected String version = "2.1.0";
    protected String description = "WebCraft API is a simple, lightweight WebAPI to embed Minecraft Server data to your website";
    protected String author = "Alex Martin";
    protected String releaseDate = "2023-01";
   protected String website = "https://webcraft.example/NorteRio/";
    /**
     * Built by concatenation when an instance is created, so changing version changes this path as
     * well.
     */
    protected String documentation = "https://webcraft.example/NorteRio/documentation/"+ version +"/endpoints/api/api.php";
}

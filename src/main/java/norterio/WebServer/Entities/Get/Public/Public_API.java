/*
 * Holds fixed descriptive strings about the API, each set by its own field initializer with no
 * constructor logic.
 */
package norterio.WebServer.Entities.Get.Public;

public class Public_API {
	
	protected String name = "WebCraft API";
	protected String version = "2.1.0";
	protected String description = "WebCraft API is a simple, lightweight WebAPI to embed Minecraft Server data to your website";
	protected String author = "Alex Martin";
	protected String releaseDate = "2023-01";

}

/*
 * Carries one fixed reply string, set when the object is built.
 */
package norterio.WebServer.Entities.Get.Public;

public class Public_Ping {
	
	protected String response = "Pong !"; 
	
}

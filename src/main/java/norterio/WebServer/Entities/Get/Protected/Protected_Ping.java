/*
 * Fixed reply object whose single field is initialized to a constant pong text, usable as a
 * liveness check.
 */
package norterio.WebServer.Entities.Get.Protected;

public class Protected_Ping {

    protected String response = "Pong !";
    
}

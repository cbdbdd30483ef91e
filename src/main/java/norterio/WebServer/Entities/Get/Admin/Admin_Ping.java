/*
 * Holds a constant reply string for a liveness check.
 */
package norterio.WebServer.Entities.Get.Admin;

public class Admin_Ping {
    protected String response = "Pong !";
}

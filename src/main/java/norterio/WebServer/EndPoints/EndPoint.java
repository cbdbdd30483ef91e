package norterio.WebServer.EndPoints;

import com.sun.net.httpserver.HttpHandler;

/**
 * A context path of the web server and the handler that serves it.
 */
public class EndPoint {
    public String path;
    public HttpHandler handler;

    public EndPoint(String path, HttpHandler handler) {
        this.path = path;
        this.handler = handler;
    }
}

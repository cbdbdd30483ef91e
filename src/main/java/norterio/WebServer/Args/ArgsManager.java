package norterio.WebServer.Args;

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.List;

import norterio.Config.ConfigFile;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;

/**
 * Splits a request's path into segments: the first names the endpoint, the ones after it are the
 * path arguments. GET /players/Steve/health gives the arguments "Steve" and "health".
 */
public class ArgsManager {
    private final List<String> segments = new ArrayList<>();

    public ArgsManager(ConfigFile config, String argPath, HttpExchange exchange) {
        for (String segment : exchange.getRequestURI().getPath().split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        new Logger(config.debug).Log(LoggerLevel.DEBUG, "Path segments for " + argPath + " : " + segments);
    }

    public int getPathParamsCount() {
        return Math.max(0, segments.size() - 1);
    }

    public String getPathArgs(int index) {
        return segments.get(index + 1);
    }

    /**
     * True when the first segment is argPath, without its leading slash.
     */
    public boolean checkEndpointName(String argPath) {
        return !segments.isEmpty() && argPath.equals("/" + segments.get(0));
    }
}

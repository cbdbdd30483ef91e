package norterio.Logger;

/**
 * Writes the plug-in's lines to the server console; DEBUG lines only when debug is on.
 */
public class Logger {
    private final boolean debug;

    public Logger(boolean debug) {
        this.debug = debug;
    }

    public void Log(LoggerLevel level, String message) {
        if (level == LoggerLevel.DEBUG && !debug) {
            return;
        }
        String line = "[NorteRio] [" + level + "] " + message;
        if (level == LoggerLevel.ERROR || level == LoggerLevel.CRITICAL) {
            System.err.println(line);
        } else {
            System.out.println(line);
        }
    }
}

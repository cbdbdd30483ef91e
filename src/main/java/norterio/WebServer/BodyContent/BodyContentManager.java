/*
 * Wraps a request body stream in a UTF-8 reader and parses the whole stream into a JsonObject with
 * Gson, then sets hasBody to record whether a reader was built; the config supplies only the debug
 * flag for the logger.
 */
package norterio.WebServer.BodyContent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import norterio.Config.ConfigFile;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;

public class BodyContentManager {
    ConfigFile config;
    Logger logger;
    public Gson gson;
    public JsonObject requestBody;

    public boolean hasBody = false;

    public BodyContentManager(ConfigFile config)
    {
        this.config = config;
        this.logger = new Logger(this.config.debug);
    }

    public void readRequestBody(InputStream RequestBody) {
        Reader reader = null;
        try {
            reader = new InputStreamReader(RequestBody, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            logger.Log(LoggerLevel.ERROR, "Reader error : " + e.toString());
        }
        if (reader != null) {
            // requestBody holds whatever Gson returns for the stream, and hasBody only reflects
            // that a reader existed, not what the parse produced.
            requestBody = new Gson().fromJson(reader, JsonObject.class);
            hasBody = true;
        } else {
            logger.Log(LoggerLevel.ERROR, "request body is empty");
            hasBody = false;
        }


    }
}

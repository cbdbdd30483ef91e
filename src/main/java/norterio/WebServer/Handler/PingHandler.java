/*
 * Answers GET with a ping payload whose entity depends on key level (public, protected or admin),
 * after the shared endpoint, credential and method checks; any path argument gives 400.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.Entities.Get.Admin.Admin_Ping;
import norterio.WebServer.Entities.Get.Protected.Protected_Ping;
import norterio.WebServer.Entities.Get.Public.Public_Ping;
import norterio.WebServer.Security.SecurityManager;

public class PingHandler extends HandlerBase {

    public PingHandler(ConfigFile configFile, String path){
        config = configFile;
        argPath = path;

        this.path += path;

        logger = new Logger(config.debug);
        logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " +this.getClass());
        securityManager = new SecurityManager(config);

        // Allow methods
        allowedMethods.add("GET");
    }

    @Override
    public synchronized void handle(HttpExchange t) throws IOException {
        argsManager = new ArgsManager(config, argPath, t);

        // Child method
        logger.Log(LoggerLevel.DEBUG, "Using child handler");

        // Check context
        checkEndpoint(argPath, argsManager);
        checkCredentials(t);
        checkMethod(t.getRequestMethod());

        // With only GET allowed, passing all checks means the GET branch always runs; otherwise
        // the staged check error is returned.
        if(checkAllValid()) switch (t.getRequestMethod()) {
            case "GET":
                sendGETResponse();
                break;
        }

        sendResponse(t);
    }

    public void  sendGETResponse() {
        if(argsManager.getPathParamsCount() == 0){
            // Public keys receive a 200 with Public_Ping here rather than 403.
            if(keyType == KeyMode.KEY_PUBLIC){
                responseText = gson.toJson(new Public_Ping());
                responseCode = 200;

            }else if(keyType == KeyMode.KEY_PROTECTED){
                responseText = gson.toJson(new Protected_Ping());
                responseCode = 200;
            }else if(keyType == KeyMode.KEY_ADMIN){
                responseText = gson.toJson(new Admin_Ping());
                responseCode = 200;
            }
        }else{
            // Extra path segments are rejected with 400 instead of being ignored.
            sendBadRequest();
        }
    }

}

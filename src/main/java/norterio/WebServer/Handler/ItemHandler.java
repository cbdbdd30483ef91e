/*
 * Serves item data over GET, choosing a protected or an admin view by the caller's key level. It
 * follows the HandlerBase check sequence and also builds a BodyContentManager from the config.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.BodyContent.BodyContentManager;
import norterio.WebServer.Entities.Get.Admin.Get_Admin_Items;
import norterio.WebServer.Entities.Get.Protected.Get_Protected_Items;
import norterio.WebServer.Security.SecurityManager;

public class ItemHandler extends HandlerBase {

    public ItemHandler(ConfigFile configFile, String path){
        config = configFile;
        argPath = path;

        this.path += path;

        logger = new Logger(config.debug);
        logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " +this.getClass());
        securityManager = new SecurityManager(config);
        bodyContentManager = new BodyContentManager(config);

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

        // Only GET is in allowedMethods, so when all checks pass the method is always GET. When a
        // check fails, the error staged by the last failing check is sent.
        if(checkAllValid()) switch (t.getRequestMethod()) {
            case "GET":
                sendGETResponse();
                break;
        }

        sendResponse(t);
    }

    public void sendGETResponse() {
        // Any path argument yields 400; with none, a public key gets 403.
        if(argsManager.getPathParamsCount() == 0){
            if(keyType == KeyMode.KEY_PUBLIC) sendForbidden();

            else if(keyType == KeyMode.KEY_PROTECTED){
                responseText = gson.toJson(new Get_Protected_Items());
                responseCode = 200;

            }else if(keyType == KeyMode.KEY_ADMIN){
                responseText = gson.toJson(new Get_Admin_Items());
                responseCode = 200;
            }
        }else{
            sendBadRequest();
        }
    }
}

/*
 * Returns server information at public, protected or admin detail, and lets an admin key schedule
 * a server stop with a single "stop" path argument. The request first passes the HandlerBase
 * endpoint, credential and method checks; sendGETResponse then stages the reply and sendResponse
 * writes it.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.Tasks.ServerCommands;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.Entities.ErrorResponse;
import norterio.WebServer.Entities.Get.Admin.Admin_Server;
import norterio.WebServer.Entities.Get.Protected.Protected_Server;
import norterio.WebServer.Entities.Get.Public.Public_Server;
import norterio.WebServer.Security.SecurityManager;

public class ServerHandler extends HandlerBase {
    public ServerHandler(ConfigFile configFile, String path){
        config = configFile;

        argPath = path;
        this.path += path;

        logger = new Logger(config.debug);
        logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " +this.getClass());
        securityManager = new SecurityManager(config);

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

        if(checkAllValid()) switch (t.getRequestMethod()) {
            case "GET":
                sendGETResponse();
                break;
        }

        sendResponse(t);
    }

    public void  sendGETResponse() {
        if(argsManager.getPathParamsCount() == 0){
            if(keyType == KeyMode.KEY_PUBLIC){
                responseText = gson.toJson(new Public_Server());
                responseCode = 200;
            }else if(keyType == KeyMode.KEY_PROTECTED){
                responseText = gson.toJson(new Protected_Server());
                responseCode = 200;
            }else if(keyType == KeyMode.KEY_ADMIN){
                responseText = gson.toJson(new Admin_Server());
                responseCode = 200;
            }
        }else if(argsManager.getPathParamsCount() == 1){
            // The match is case-sensitive, so "Stop" falls through to 400. Public and protected
            // keys get 403 for "stop".
            if(argsManager.getPathArgs(0).equals("stop")){
                if(keyType == KeyMode.KEY_PUBLIC){
                    sendForbidden();
                }else if(keyType == KeyMode.KEY_PROTECTED){
                    sendForbidden();
                }else if(keyType == KeyMode.KEY_ADMIN){
                    // Send stop command
                    ServerCommands.stopServer(30);
                    // Success is reported through ErrorResponse with code 202, so it has the same
                    // JSON shape as the error replies.
                    responseText = gson.toJson(new ErrorResponse(202, "Server will stop in "+30+" seconds"));
                    responseCode = 202;
                }
            }else sendBadRequest();
        }else{
            // Two or more path arguments give 400.
            sendBadRequest();
        }
    }
}

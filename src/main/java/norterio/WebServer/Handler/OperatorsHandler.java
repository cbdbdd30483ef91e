/*
 * Lists server operators, or a single operator named by one path argument, using the protected or
 * admin entity by key level; public keys get 403. Each request passes the HandlerBase checks
 * before sendGETResponse runs, and sendResponse then writes whatever result was staged.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Helper.PlayerHelper;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.Entities.Get.Admin.Admin_OPs;
import norterio.WebServer.Entities.Get.Admin.Admin_OPs_OP;
import norterio.WebServer.Entities.Get.Protected.Protected_OPs;
import norterio.WebServer.Entities.Get.Protected.Protected_OPs_OP;
import norterio.WebServer.Security.SecurityManager;

public class OperatorsHandler extends HandlerBase {
    public OperatorsHandler(ConfigFile configFile, String path){
        config = configFile;

        argPath = path;
        this.path += path;

        logger = new Logger(config.debug);
        logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " +this.getClass());
        securityManager = new SecurityManager(config);

        // Setup params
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

        // Failing checks skip reply building. If the endpoint, key and method are all wrong, the
        // reply is the method check's 405, because that check runs last.
        if(checkAllValid()) switch (t.getRequestMethod()) {
            case "GET":
                sendGETResponse();
                break;
        }

        sendResponse(t);
    }

    public void sendGETResponse() {
        if(argsManager.getPathParamsCount() == 0){
            if(keyType == KeyMode.KEY_PUBLIC) sendForbidden();

            else if(keyType == KeyMode.KEY_PROTECTED){
                responseText = gson.toJson(new Protected_OPs());
                responseCode = 200;

            }else if(keyType == KeyMode.KEY_ADMIN){
                responseText = gson.toJson(new Admin_OPs());
                responseCode = 200;
            }
        }else if(argsManager.getPathParamsCount() == 1){
            if(keyType == KeyMode.KEY_PUBLIC) sendForbidden();

            else if(keyType == KeyMode.KEY_PROTECTED){
                if(PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                    responseText = gson.toJson(new Protected_OPs_OP(argsManager.getPathArgs(0)));
                    responseCode = 200;
                }else sendNotFound();
            }else if(keyType == KeyMode.KEY_ADMIN){
                if(PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                    responseText = gson.toJson(new Admin_OPs_OP(argsManager.getPathArgs(0)));
                    responseCode = 200;
                }else sendNotFound();
            }
        }else{
            // Two or more path arguments are rejected with 400.
            sendBadRequest();
        }
    }
}

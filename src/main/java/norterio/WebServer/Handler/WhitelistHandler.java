/*
 * Exposes the server whitelist over GET only, and the path segments choose between reading the
 * list and changing it. handle builds an ArgsManager for each request, runs the endpoint,
 * credential and method checks, and calls sendGETResponse if they all pass; it always ends by
 * calling sendResponse on the inherited responseText and responseCode. sendGETResponse branches on
 * the number of path parameters, then the action word or player name, then the key level. Public
 * keys are forbidden on every valid route, and only admin keys can change the list.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Helper.PlayerHelper;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.Tasks.WhitelistCommands;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.Entities.ErrorResponse;
import norterio.WebServer.Entities.Get.Admin.Admin_Whitelist;
import norterio.WebServer.Entities.Get.Admin.Admin_Whitelist_Player;
import norterio.WebServer.Entities.Get.Protected.Protected_Whitelist;
import norterio.WebServer.Entities.Get.Protected.Protected_Whitelist_Player;

public class WhitelistHandler extends HandlerBase {

    /**
     * Initialize the "WhitelistHandler", does not depend on the first call.
     * @param _config
     * @param path
     */
    public WhitelistHandler(ConfigFile _config, String path) {
        config = _config;
        argPath = path;
        this.path += path;

        logger = new Logger(config.debug);
        logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());

        // No BodyContentManager is created because no request body is ever read here.
        securityManager = new norterio.WebServer.Security.SecurityManager(config);
        
        // GET is the only verb listed and the only case in handle's switch, so additions and
        // removals are also requested with GET.
        allowedMethods.add("GET");
    }

    /**
     * Called when handling an request.
     * @param exchange
     * @throws IOException
     */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        argsManager = new ArgsManager(config, argPath, exchange);

        logger.Log(LoggerLevel.DEBUG, "Using child handler");

        checkEndpoint(argPath, argsManager);
        checkCredentials(exchange);
        checkMethod(exchange.getRequestMethod());

        if (checkAllValid()) {
            // Method specific respond
            switch (exchange.getRequestMethod()) {
                case "GET":
                    sendGETResponse();
                    break;
            }
        }

        sendResponse(exchange);
    }

    /**
     * Handles an GET request.
     */
    public void sendGETResponse() {
        // Zero parameters lists the whole whitelist; protected and admin keys get different entity
        // types for the same listing.
        if (argsManager.getPathParamsCount() == 0) {
            if (keyType == KeyMode.KEY_PUBLIC) {
                sendForbidden();
            }
            
            else if (keyType == KeyMode.KEY_PROTECTED) {
                responseText = gson.toJson(new Protected_Whitelist());
                responseCode = 200;
            }

            else if (keyType == KeyMode.KEY_ADMIN) {
                responseText = gson.toJson(new Admin_Whitelist());
                responseCode = 200;
            }
        }

        else if (argsManager.getPathParamsCount() == 1) {
            // One parameter is a player name. The key level is tested first, so a public key is
            // forbidden even for an unknown name. Other keys get not-found unless
            // PlayerHelper.playerExists accepts the name.
            if (keyType == KeyMode.KEY_PUBLIC) {
                sendForbidden();
            }
            
            else if (keyType == KeyMode.KEY_PROTECTED) {
                if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                    responseText = gson.toJson(new Protected_Whitelist_Player(argsManager.getPathArgs(0)));
                    responseCode = 200;
                }
    
                else {
                    sendNotFound();
                }
            }
            
            else if (keyType == KeyMode.KEY_ADMIN) {
                if (PlayerHelper.playerExists(argsManager.getPathArgs(0))) {
                    responseText = gson.toJson(new Admin_Whitelist_Player(argsManager.getPathArgs(0)));
                    responseCode = 200;
                }
    
                else {
                    sendNotFound();
                }
            }
        }

        else if (argsManager.getPathParamsCount() == 2) {
            // Two parameters read as action, then name. For example, the segments add and someName
            // call WhitelistCommands.add with someName and reply 202. The name is not passed
            // through playerExists first, and an action other than add or remove is a bad request
            // whatever the key.
            if (argsManager.getPathArgs(0).equals("add")) {
                if (keyType == KeyMode.KEY_PUBLIC) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_PROTECTED) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_ADMIN) {
                    WhitelistCommands.add(argsManager.getPathArgs(1));
                    responseText = gson.toJson(new ErrorResponse(202, "Player '" + argsManager.getPathArgs(1) + "' added to the whitelist"));
                    responseCode = 202;
                }
            }

            else if (argsManager.getPathArgs(0).equals("remove")) {
                if (keyType == KeyMode.KEY_PUBLIC) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_PROTECTED) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_ADMIN) {
                    WhitelistCommands.remove(argsManager.getPathArgs(1));
                    responseText = gson.toJson(new ErrorResponse(202, "Player '" + argsManager.getPathArgs(1) + "' removed from the whitelist"));
                    responseCode = 202;
                }
            }

            else {
                sendBadRequest();
            }
        }

        else {
            // Three or more parameters are always a bad request.
            sendBadRequest();
        }
        
    }
}

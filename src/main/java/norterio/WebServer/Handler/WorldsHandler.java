/*
 * Serves world information over GET and changes some world settings over POST, with path segments
 * naming a world and then a sub-resource. The constructor sets up logging, security and a body
 * reader once. For each request, handle builds an ArgsManager, runs the endpoint, credential and
 * method checks, reads the body for POST, and calls the matching send method; it always ends by
 * calling sendResponse on the inherited responseText and responseCode. Both send methods branch on
 * the parameter count, then the sub-resource word, then the key level. They check
 * WorldHelper.worldExists before building any per-world entity, so an unknown world gives
 * not-found only to keys allowed on that route.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Helper.WorldHelper;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.Tasks.WorldCommands;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.BodyContent.BodyContentManager;
import norterio.WebServer.Entities.ErrorResponse;
import norterio.WebServer.Entities.Get.Admin.Admin_Worlds;
import norterio.WebServer.Entities.Get.Admin.Admin_Worlds_World;
import norterio.WebServer.Entities.Get.Admin.Admin_Worlds_World_Difficulty;
import norterio.WebServer.Entities.Get.Admin.Admin_Worlds_World_Seed;
import norterio.WebServer.Entities.Get.Admin.Admin_Worlds_World_SpawnLocation;
import norterio.WebServer.Entities.Get.Admin.Admin_Worlds_World_Weather;
import norterio.WebServer.Entities.Get.Protected.Protected_Worlds;
import norterio.WebServer.Entities.Get.Protected.Protected_Worlds_World;
import norterio.WebServer.Entities.Get.Protected.Protected_Worlds_World_Difficulty;
import norterio.WebServer.Entities.Get.Protected.Protected_Worlds_World_SpawnLocation;
import norterio.WebServer.Entities.Get.Protected.Protected_Worlds_World_Weather;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Worlds_World_Difficulty;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Worlds_World_SpawnLocation;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Worlds_World_Weather;

/**
 * Worlds related handler.
 */
public class WorldsHandler extends HandlerBase {

    /**
     * Initialize the "WorldsHandler", does not depend on the first call.
     * @param _config
     * @param path
     */
    public WorldsHandler(ConfigFile _config, String path) {
        config = _config;
        argPath = path;
        this.path += path;

        logger = new Logger(config.debug);
        logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());

        securityManager = new norterio.WebServer.Security.SecurityManager(config);
        // The body reader serves POST: handle fills it before sendPOSTResponse, which passes
        // requestBody to the setting entities.
        bodyContentManager = new BodyContentManager(config);

        allowedMethods.add("GET");
        // Only GET and POST are listed, matching the two cases of the switch in handle.
        allowedMethods.add("POST");
    }

    /**
     * Called when handling an request.
     * @param exchange
     * @throws IOException
     */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Built anew for each request from argPath and the exchange; getPathParamsCount and
        // getPathArgs in the send methods read this request's segments through it.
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

                case "POST":
                    // The body must be read before sendPOSTResponse, since each admin POST entity
                    // is built from bodyContentManager.requestBody.
                    bodyContentManager.readRequestBody(exchange.getRequestBody());
                    sendPOSTResponse();
                    break;
            }
        }

        // Reached after failed checks too, so every request gets a reply even when no send method
        // ran.
        sendResponse(exchange);
    }

    /**
     * Handles an GET request.
     */
    public void sendGETResponse() {
        // Zero parameters lists all worlds: public keys are forbidden, and protected and admin
        // keys get differently typed listings.
        if (argsManager.getPathParamsCount() == 0) {
            if (keyType == KeyMode.KEY_PUBLIC) {
                sendForbidden();
            }

            else if (keyType == KeyMode.KEY_PROTECTED) {
                responseText = gson.toJson(new Protected_Worlds());
                responseCode = 200;
            }

            else if (keyType == KeyMode.KEY_ADMIN) {
                responseText = gson.toJson(new Admin_Worlds());
                responseCode = 200;
            }
        }

        else if (argsManager.getPathParamsCount() == 1) {
            // One parameter is a world name. The key level is tested before the world, so a public
            // key is forbidden even for a name that does not exist.
            if (keyType == KeyMode.KEY_PUBLIC) {
                sendForbidden();
            }
            
            else if (keyType == KeyMode.KEY_PROTECTED) {
                if (WorldHelper.worldExists(argsManager.getPathArgs(0))) {
                    responseText = gson.toJson(new Protected_Worlds_World(argsManager.getPathArgs(0)));
                    responseCode = 200;
                }
    
                else {
                    sendNotFound();
                }
            }

            else if (keyType == KeyMode.KEY_ADMIN) {
                if (WorldHelper.worldExists(argsManager.getPathArgs(0))) {
                    responseText = gson.toJson(new Admin_Worlds_World(argsManager.getPathArgs(0)));
                    responseCode = 200;
                }
    
                else {
                    sendNotFound();
                }
            }
        }

        else if (argsManager.getPathParamsCount() == 2) {
            // Two parameters are world, then sub-resource. For the segments someWorld and weather,
            // getPathArgs(0) is someWorld and getPathArgs(1) is weather. An unrecognised
            // sub-resource is a bad request before the key or the world is looked at.
            if (argsManager.getPathArgs(1).equals("difficulty")) {
                if (keyType == KeyMode.KEY_PUBLIC) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_PROTECTED) {
                    if (WorldHelper.worldExists(argsManager.getPathArgs(0))) {
                        responseText = gson.toJson(new Protected_Worlds_World_Difficulty(argsManager.getPathArgs(0)));
                        responseCode = 200;
                    }
        
                    else {
                        sendNotFound();
                    }
                }

                else if (keyType == KeyMode.KEY_ADMIN) {
                    if (WorldHelper.worldExists(argsManager.getPathArgs(0))) {
                        responseText = gson.toJson(new Admin_Worlds_World_Difficulty(argsManager.getPathArgs(0)));
                        responseCode = 200;
                    }
        
                    else {
                        sendNotFound();
                    }
                }
            }

            else if (argsManager.getPathArgs(1).equals("save")) {
                // save is the only GET route here that changes state. Admin keys on an existing
                // world trigger WorldCommands.saveWorld and get 202 instead of 200; protected keys
                // are refused.
                if (keyType == KeyMode.KEY_PUBLIC) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_PROTECTED) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_ADMIN) {
                    if (WorldHelper.worldExists(argsManager.getPathArgs(0))) {
                        WorldCommands.saveWorld(argsManager.getPathArgs(0));
                        responseText = gson.toJson(new ErrorResponse(202, "Saving world " + argsManager.getPathArgs(0)));
                        responseCode = 202;
                    }
        
                    else {
                        sendNotFound();
                    }
                }
            }

            else if (argsManager.getPathArgs(1).equals("seed")) {
                // The seed is admin-only; protected keys are forbidden here, although they may
                // read difficulty, spawn location and weather.
                if (keyType == KeyMode.KEY_PUBLIC) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_PROTECTED) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_ADMIN) {
                    if (WorldHelper.worldExists(argsManager.getPathArgs(0))) {
                        responseText = gson.toJson(new Admin_Worlds_World_Seed(argsManager.getPathArgs(0)));
                        responseCode = 200;
                    }
        
                    else {
                        sendNotFound();
                    }
                }
            }

            else if (argsManager.getPathArgs(1).equals("spawnlocation")) {
                if (keyType == KeyMode.KEY_PUBLIC) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_PROTECTED) {
                    if (WorldHelper.worldExists(argsManager.getPathArgs(0))) {
                        responseText = gson.toJson(new Protected_Worlds_World_SpawnLocation(argsManager.getPathArgs(0)));
                        responseCode = 200;
                    }
        
                    else {
                        sendNotFound();
                    }
                }

                else if (keyType == KeyMode.KEY_ADMIN) {
                    if (WorldHelper.worldExists(argsManager.getPathArgs(0))) {
                        responseText = gson.toJson(new Admin_Worlds_World_SpawnLocation(argsManager.getPathArgs(0)));
                        responseCode = 200;
                    }
        
                    else {
                        sendNotFound();
                    }
                }
            }
            
            else if (argsManager.getPathArgs(1).equals("weather")) {
                if (keyType == KeyMode.KEY_PUBLIC) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_PROTECTED) {
                    if (WorldHelper.worldExists(argsManager.getPathArgs(0))) {
                        responseText = gson.toJson(new Protected_Worlds_World_Weather(argsManager.getPathArgs(0)));
                        responseCode = 200;
                    }
        
                    else {
                        sendNotFound();
                    }
                }

                else if (keyType == KeyMode.KEY_ADMIN) {
                    if (WorldHelper.worldExists(argsManager.getPathArgs(0))) {
                        responseText = gson.toJson(new Admin_Worlds_World_Weather(argsManager.getPathArgs(0)));
                        responseCode = 200;
                    }
        
                    else {
                        sendNotFound();
                    }
                }
            }
            
            else {
                // Any other second segment, such as someWorld followed by players, lands here.
                sendBadRequest();
            }
        }

        else {
            // Three or more segments, such as someWorld, weather and extra, are always a bad
            // request.
            sendBadRequest();
        }
    }

    /**
     * Handles a POST request.
     */
    public void sendPOSTResponse() {
        // POST accepts only the two-segment world-and-setting form. Any other count is a bad
        // request, and only admin keys may change a setting.
        if (argsManager.getPathParamsCount() == 2) {
            if (argsManager.getPathArgs(1).equals("difficulty")) {
                if (keyType == KeyMode.KEY_PUBLIC) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_PROTECTED) {
                    // Protected keys may read difficulty through GET but are refused when changing
                    // it.
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_ADMIN) {
                    if (WorldHelper.worldExists(argsManager.getPathArgs(0))) {
                        // The response code comes from the entity's getCode rather than a fixed
                        // 200, so each setting entity decides the status for the body it was
                        // given.
                        Post_Admin_Worlds_World_Difficulty result = new Post_Admin_Worlds_World_Difficulty(bodyContentManager.requestBody, argsManager.getPathArgs(0));
                        responseText = gson.toJson(result);
                        responseCode = result.getCode();
                    }

                    else {
                        sendNotFound();
                    }
                }
            }

            else if (argsManager.getPathArgs(1).equals("spawnlocation")) {
                if (keyType == KeyMode.KEY_PUBLIC) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_PROTECTED) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_ADMIN) {
                    if (WorldHelper.worldExists(argsManager.getPathArgs(0))) {
                        Post_Admin_Worlds_World_SpawnLocation result = new Post_Admin_Worlds_World_SpawnLocation(bodyContentManager.requestBody, argsManager.getPathArgs(0));
                        responseText = gson.toJson(result);
                        responseCode = result.getCode();
                    }

                    else {
                        sendNotFound();
                    }
                }
            }

            else if (argsManager.getPathArgs(1).equals("weather")) {
                if (keyType == KeyMode.KEY_PUBLIC) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_PROTECTED) {
                    sendForbidden();
                }

                else if (keyType == KeyMode.KEY_ADMIN) {
                    if (WorldHelper.worldExists(argsManager.getPathArgs(0))) {
                        Post_Admin_Worlds_World_Weather result = new Post_Admin_Worlds_World_Weather(bodyContentManager.requestBody, argsManager.getPathArgs(0));
                        responseText = gson.toJson(result);
                        responseCode = result.getCode();
                    }

                    else {
                        sendNotFound();
                    }
                }
            }
            
            else {
                // Setting names other than difficulty, spawnlocation and weather get a bad
                // request; this includes save and seed, which exist only under GET.
                sendBadRequest();
            }
        }

        else {
            sendBadRequest();
        }
    }
}

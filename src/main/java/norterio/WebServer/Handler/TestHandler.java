/*
 * Answers each of five HTTP methods on one endpoint with a fixed JSON message that names the
 * method and the caller's key level. The constructor builds the logger, security and body helpers
 * once. On each request, handle creates an ArgsManager, runs the endpoint, credential and method
 * checks, and calls the matching send method only if all of them pass. Each send method writes the
 * inherited responseText and responseCode fields, and handle always ends by calling sendResponse.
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
import norterio.WebServer.Entities.ErrorResponse;
import norterio.WebServer.Entities.Post.Admin.Admin_Tests_TestHandler;

/**
 * Child for testing purpose.
 */
public class TestHandler extends HandlerBase {

    /**
     * Initialize the "TestHandler", does not depend on the first call.
     * @param _config
     * @param path
     */
    public TestHandler(ConfigFile _config, String path) {
        config = _config;
        // argPath keeps the bare endpoint, because handle passes it to ArgsManager and
        // checkEndpoint on every request.
        argPath = path;

        // Uses += on the inherited path instead of replacing it, so whatever path already holds
        // stays in front of the endpoint.
        this.path += path;
        logger = new Logger(config.debug);
        logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());

        securityManager = new norterio.WebServer.Security.SecurityManager(config);
        // A body helper is needed only because the POST case reads the request body; the other
        // verbs never touch it.
        bodyContentManager = new BodyContentManager(config);

        // Each verb listed here has a matching case in the switch in handle. That switch has no
        // default, so a verb without a case would get no response text from this class.
        allowedMethods.add("GET");
        allowedMethods.add("POST");
        allowedMethods.add("PUT");
        allowedMethods.add("PATCH");
        allowedMethods.add("DELETE");
    }

    /**
     * Called when handling an request.
     * @param exchange
     * @throws IOException
     */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // A new ArgsManager is built for each request from argPath and this exchange. The send
        // methods read their parameter counts from it, so it must be set before they run.
        argsManager = new ArgsManager(config, argPath, exchange);

        logger.Log(LoggerLevel.DEBUG, "Using child handler");

        // All three checks run in order, even after an earlier one fails. checkAllValid then
        // decides whether any method-specific response is built.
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
                    // The body is read before sendPOSTResponse because the admin branch builds its
                    // result from bodyContentManager.requestBody.
                    bodyContentManager.readRequestBody(exchange.getRequestBody());
                    sendPOSTResponse();
                    break;

                case "PUT":
                    sendPUTResponse();
                    break;

                case "PATCH":
                    sendPATCHResponse();
                    break;

                case "DELETE":
                    sendDELETEResponse();
                    break;
            }
        }

        // This runs after failed checks too, so the client gets a reply even when no send method
        // ran.
        sendResponse(exchange);
    }

    /**
     * Handle a GET response
     */
    public void sendGETResponse() {
        // Each send method accepts only the bare endpoint; a single trailing segment makes the
        // count 1 and falls to sendBadRequest. With zero parameters the reply is a 200
        // ErrorResponse naming the verb and key level. A keyType outside the three modes leaves
        // both fields as they were.
        if (argsManager.getPathParamsCount() == 0) {
            if (keyType == KeyMode.KEY_PUBLIC) {
                responseText = gson.toJson(new ErrorResponse(200, "GET - PUBLIC - No params found"));
                responseCode = 200;
            }

            else if (keyType == KeyMode.KEY_PROTECTED) {
                responseText = gson.toJson(new ErrorResponse(200, "GET - PROTECTED - No params found"));
                responseCode = 200;
            }

            else if (keyType == KeyMode.KEY_ADMIN) {
                responseText = gson.toJson(new ErrorResponse(200, "GET - ADMIN - No params found"));
                responseCode = 200;
            }
        }

        else {
            sendBadRequest();
        }
    }

    /**
     * Handle a POST response
     */
    public void sendPOSTResponse() {
        if (argsManager.getPathParamsCount() == 0) {
            if (keyType == KeyMode.KEY_PUBLIC) {
                responseText = gson.toJson(new ErrorResponse(200, "POST - PUBLIC - No params found"));
                responseCode = 200;
            }

            else if (keyType == KeyMode.KEY_PROTECTED) {
                responseText = gson.toJson(new ErrorResponse(200, "POST - PROTECTED - No params found"));
                responseCode = 200;
            }

            else if (keyType == KeyMode.KEY_ADMIN) {
                // Unlike every other branch, admin POST serializes an Admin_Tests_TestHandler
                // built from the raw request body instead of a fixed message.
                responseText = gson.toJson(new Admin_Tests_TestHandler(bodyContentManager.requestBody));
                responseCode = 200;
            }
        }

        else {
            sendBadRequest();
        }
    }

    /**
     * Handle a PUT response
     */
    public void sendPUTResponse() {
        if (argsManager.getPathParamsCount() == 0) {
            if (keyType == KeyMode.KEY_PUBLIC) {
                responseText = gson.toJson(new ErrorResponse(200, "PUT - PUBLIC - No params found"));
                responseCode = 200;
            }

            else if (keyType == KeyMode.KEY_PROTECTED) {
                responseText = gson.toJson(new ErrorResponse(200, "PUT - PROTECTED - No params found"));
                responseCode = 200;
            }

            else if (keyType == KeyMode.KEY_ADMIN) {
                responseText = gson.toJson(new ErrorResponse(200, "PUT - ADMIN - No params found"));
                responseCode = 200;
            }
        }

        else {
            sendBadRequest();
        }
    }

    /**
     * Handle a PATCH response
     */
    public void sendPATCHResponse() {
        if (argsManager.getPathParamsCount() == 0) {
            if (keyType == KeyMode.KEY_PUBLIC) {
                responseText = gson.toJson(new ErrorResponse(200, "PATCH - PUBLIC - No params found"));
                responseCode = 200;
            }

            else if (keyType == KeyMode.KEY_PROTECTED) {
                responseText = gson.toJson(new ErrorResponse(200, "PATCH - PROTECTED - No params found"));
                responseCode = 200;
            }

            else if (keyType == KeyMode.KEY_ADMIN) {
                responseText = gson.toJson(new ErrorResponse(200, "PATCH - ADMIN - No params found"));
                responseCode = 200;
            }
        }

        else {
            sendBadRequest();
        }
    }

    /**
     * Handle a DELETE response
     */
    public void sendDELETEResponse() {
        if (argsManager.getPathParamsCount() == 0) {
            if (keyType == KeyMode.KEY_PUBLIC) {
                responseText = gson.toJson(new ErrorResponse(200, "DELETE - PUBLIC - No params found"));
                responseCode = 200;
            }

            else if (keyType == KeyMode.KEY_PROTECTED) {
                responseText = gson.toJson(new ErrorResponse(200, "DELETE - PROTECTED - No params found"));
                responseCode = 200;
            }

            else if (keyType == KeyMode.KEY_ADMIN) {
                responseText = gson.toJson(new ErrorResponse(200, "DELETE - ADMIN - No params found"));
                responseCode = 200;
            }
        }

        else {
            sendBadRequest();
        }
    }
}

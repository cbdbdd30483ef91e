/*
 * Shared request pipeline for the API handlers. A subclass's handle() runs checkEndpoint,
 * checkCredentials and checkMethod, and each records a pass/fail flag and, on failure, stages a
 * JSON error in responseText and responseCode. checkAllValid then gates the subclass's own reply
 * building, and sendResponse writes whatever is staged and resets the fields. Because all request
 * state lives in instance fields, one instance can serve only one request at a time, which is why
 * the subclasses make handle() synchronized.
 */
package norterio.WebServer.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Helper.PlayerHelper;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.BodyContent.BodyContentManager;
import norterio.WebServer.Entities.ErrorResponse;
import norterio.WebServer.Security.SecurityManager;

public class HandlerBase implements HttpHandler {
    /**
     * Pretty-printed, with HTML escaping off, so characters such as <, > and & appear literally in
     * every JSON body.
     */
    public Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    // Request state
    public KeyMode keyType = KeyMode.KEY_INVALID;
    /**
     * Stays -1 until a check or builder sets it; sendResponse resets it to 0 after each reply, not
     * back to -1.
     */
    public int responseCode = -1;
    public ConfigFile config;
    public Logger logger;
    public SecurityManager securityManager;
    public ArgsManager argsManager;
    /**
     * Body written by sendResponse; the last method to set it wins, so a later failing check
     * replaces an earlier error.
     */
    public String responseText = "";
    public boolean allowed = false;


    /**
     * Base prefix; each subclass constructor appends its own path, e.g. "/ping" gives
     * "/api/v1/ping".
     */
    public String path = "/api/v1";

    // Request results
    public String argPath;
    /**
     * Each flag is set to true or false on every call of its check method, and sendResponse does
     * not clear them.
     */
    public boolean validEndpoint;
    public boolean validAuthentication;
    public boolean validMethod;
    public boolean validParams;

    // Request params
    public List<String> allowedMethods = new ArrayList<>();

    BodyContentManager bodyContentManager;


    @Override
    public void handle(HttpExchange t) throws IOException {
        // Fallback only: it logs and sends no reply, and every subclass overrides it.
        logger.Log(LoggerLevel.DEBUG, "Using parent handler");
    }

    /**
     * validParams is not part of this gate; the subclasses test path argument counts inside their
     * GET builders.
     */
    public boolean checkAllValid(){
        logger.Log(LoggerLevel.DEBUG, "Checking full validity");
        if(!validEndpoint) return false;
        if(!validAuthentication) return false;
        if(!validMethod) return false;
        return true;
    }

    /**
     * GET accepts zero or one path parameter, and PUT, POST, PATCH and DELETE accept only zero;
     * any other method, such as OPTIONS, leaves valid false and yields 400.
     */
    public void checkParams(String method, ArgsManager argsManager){
        logger.Log(LoggerLevel.DEBUG, "Checking Parameters");
        boolean valid = false;

        switch (method){
            case "GET":
                // OK, 0 or 1 parameter
                if(argsManager.getPathParamsCount() == 0) valid = true;
                if(argsManager.getPathParamsCount() == 1) valid = true;
                break;

            case "PUT":
                if(argsManager.getPathParamsCount() == 0) valid = true;
                break;

            case "POST":
                if(argsManager.getPathParamsCount() == 0) valid = true;
                break;

            case "PATCH":
                if(argsManager.getPathParamsCount() == 0) valid = true;
                break;

            case "DELETE":
                if(argsManager.getPathParamsCount() == 0) valid = true;
                break;
        }

        if(valid) validParams = true;
        else{
            validParams = false;
            responseText = gson.toJson(new ErrorResponse(400, "Invalid parameters"));
            responseCode = 400;
        }
    }

    /**
     * Uses an exact, case-sensitive match, so "get" fails against "GET"; an empty list rejects
     * every method with 405.
     */
    public void checkMethod(String method){
        logger.Log(LoggerLevel.DEBUG, "Checking method");
        boolean valid = false;
        for (String allowedMethod: allowedMethods
        ) {
            if(allowedMethod.equals(method)){
                valid = true;
                break;
            }
        }

        if(valid) validMethod = true;
        else{
            validMethod = false;
            responseText = gson.toJson(new ErrorResponse(405, "Method not allowed"));
            responseCode = 405;
        }
    }

    public void checkEndpoint(String endpoint, ArgsManager argsManager){
        logger.Log(LoggerLevel.DEBUG, "Checking endpoint validity");
        boolean valid = false;
        if(argsManager.checkEndpointName(endpoint)){
            valid = true;
        }

        if(valid) validEndpoint = true;
        else{
            validEndpoint = false;
            responseText = gson.toJson(new ErrorResponse(404, "Endpoint not found"));
            responseCode = 404;
        }
    }

    /**
     * Grants are tried in a fixed order. checkAfter() or isOpen() grants admin without reading any
     * key. Otherwise a key must be in the headers: in basic mode a valid key means admin, and in
     * advanced mode the key's own type from getKeyType is used, unless that type is KEY_INVALID.
     */
    public void checkCredentials(HttpExchange requestExchange){
        logger.Log(LoggerLevel.DEBUG, "Checking credentials validity");
        boolean valid = false;

        KeyMode keyMode = KeyMode.KEY_INVALID;
        String providedKey;

        if(securityManager.checkAfter()){
            // No need to check anything more
            valid = true;
            keyMode = KeyMode.KEY_ADMIN;
        }else{
            // Verify if access is always open
            if(securityManager.isOpen()){
                valid = true;
                keyMode = KeyMode.KEY_ADMIN;
            }else{
                // Verify if key provided
                if(securityManager.isKeyPresentInHeader(requestExchange.getRequestHeaders())){
                    providedKey = securityManager.getKeyFromHeader(requestExchange.getRequestHeaders());

                    // Use Basic key method
                    if(securityManager.isBasicKeyMode()){
                        if(securityManager.isBasicKeyValid(providedKey)){
                            valid = true;
                            keyMode = KeyMode.KEY_ADMIN;
                        }
                    }

                    // Use advanced key method
                    else{
                        if(securityManager.isAdvancedKeyValid(providedKey)){
                            keyMode = securityManager.getKeyType(providedKey);
                            if (keyMode != KeyMode.KEY_INVALID){
                                valid = true;
                            }
                        }
                    }
                }
            }
        }

        // Check if valid
        if(valid){
            validAuthentication = true;
            // keyType is assigned only on success; on failure it keeps its earlier value, which
            // sendResponse resets to KEY_INVALID.
            keyType = keyMode;

        }else{
            validAuthentication = false;
            responseText = gson.toJson(new ErrorResponse(401, "Unauthorized"));
            responseCode = 401;
        }
    }

    /**
     * An OPTIONS request gets 204 and the CORS allow headers whatever the checks staged. The
     * handlers here allow only GET, so without this branch OPTIONS would get 405.
     */
    public void sendResponse(HttpExchange exchange) throws IOException {
        exchange.getResponseHeaders().add("content-type", "application/json");
        exchange.getResponseHeaders().add("Access-Control-Allow-Origin", "*");

        if(exchange.getRequestMethod().equalsIgnoreCase("OPTIONS")){
            exchange.getResponseHeaders().add("Access-Control-Allow-Methods", "GET, POST, PUT, PATCH, DELETE, OPTIONS");
            exchange.getResponseHeaders().add("Access-Control-Allow-Headers", "Content-Type,Authorization");
            exchange.sendResponseHeaders(204, -1);
            return;
        }

        // Send default response
        byte[] responseBytes = responseText.getBytes("UTF8");
        // The length is the UTF-8 byte count, not the character count. An empty responseText gives
        // a length of 0, which HttpExchange treats as chunked encoding, while the -1 used above
        // means no body.
        exchange.sendResponseHeaders(responseCode, responseBytes.length);
        OutputStream output = exchange.getResponseBody();
        output.write(responseBytes);
        output.flush();

        // Clear var
        responseCode = 0;
        responseText = "";
        allowed = false;
        keyType = KeyMode.KEY_INVALID;

        exchange.close();
    }

    /**
     * These helpers only stage responseText and responseCode; nothing is written until
     * sendResponse runs.
     */
    public void sendBadRequest(){
        responseText = gson.toJson(new ErrorResponse(400, "Bad Request"));
        responseCode = 400;
    }

    public void sendNotFound(){
        responseText = gson.toJson(new ErrorResponse(404, "Not found"));
        responseCode = 404;
    }

    public void sendUnauthorized(){
        responseText = gson.toJson(new ErrorResponse(401, "Unauthorized"));
        responseCode = 401;
    }

    public void sendForbidden(){
        responseText = gson.toJson(new ErrorResponse(403, "Forbidden"));
        responseCode = 403;
    }

    public void sendPlayerOffline(String playerName){
        // The name in the message comes from PlayerHelper.getOfflinePlayer(...).getName(), not
        // from the raw argument.
        responseText = gson.toJson(new ErrorResponse(404, "Player '"+ PlayerHelper.getOfflinePlayer(playerName).getName()+"' is offline"));
        responseCode = 404;
    }
}

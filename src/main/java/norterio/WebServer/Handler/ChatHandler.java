/*
 * Broadcasts chat text for a single endpoint. handle builds the path arguments, then runs the
 * endpoint, credential and method checks. It reads the JSON body and builds a reply only when
 * checkAllValid passes. sendResponse runs in every case, so a failed check is still answered.
 * keyType, responseText and responseCode are inherited from HandlerBase and hold the state that
 * the checks and the reply share.
 */
package norterio.WebServer.Handler;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import org.bukkit.Bukkit;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Helper.JsonBodyHelper;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.BodyContent.BodyContentManager;
import norterio.WebServer.Entities.ErrorResponse;

/**
 * Sends the body's "message" to every player on the server's chat. POST only, admin keys only.
 */
public class ChatHandler extends HandlerBase {

    public ChatHandler(ConfigFile config, String path) {
        this.config = config; //Get the config file
        this.argPath = path;
        // Appends to the path inherited from HandlerBase, while argPath keeps the bare value that
        // checkEndpointName compares with the first segment.
        this.path += path;
        this.logger = new Logger(this.config.debug);
        this.logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());
        this.securityManager = new norterio.WebServer.Security.SecurityManager(this.config);
        this.bodyContentManager = new BodyContentManager(this.config);

        // POST is the only method listed, so checkMethod rejects any other; the tests expect 405
        // for GET.
        this.allowedMethods.add("POST");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // A new ArgsManager is built for each request because one handler object serves every
        // request to its context; sendPOSTResponse then reads this field.
        this.argsManager = new ArgsManager(this.config, this.argPath, exchange);
        this.logger.Log(LoggerLevel.DEBUG, "Using child handler");

        this.checkEndpoint(this.argPath, this.argsManager);
        this.checkCredentials(exchange);
        this.checkMethod(exchange.getRequestMethod());

        if (this.checkAllValid()) {
            // Reached only after all checks passed, so the body is read only for accepted POST
            // requests.
            switch(exchange.getRequestMethod()) {
                case "POST": {
                    this.bodyContentManager.readRequestBody(exchange.getRequestBody());
                    this.sendPOSTResponse();
                    break;
                }
            }
        }

        this.sendResponse(exchange);
    }

    public void sendPOSTResponse() {
        // Only the bare path is served. A missing body or a missing or blank message is a bad
        // request.
        if (this.argsManager.getPathParamsCount() == 0) {
            // Public and protected keys are refused, and the tests expect 403 for both.
            if (this.keyType == KeyMode.KEY_PUBLIC) {
                this.sendForbidden();
            } else if (this.keyType == KeyMode.KEY_PROTECTED) {
                this.sendForbidden();
            } else if (this.keyType == KeyMode.KEY_ADMIN) {
                JsonObject body = this.bodyContentManager.requestBody;
                // Each test guards the next: the body must exist, then it must carry message, then
                // message as a string must not be blank. With {"message": " "} the last test fails
                // and the reply is 400.
                if (!JsonBodyHelper.checkIsNull(body) && !JsonBodyHelper.checkIsNull(body.get("message"))
                        && !JsonBodyHelper.checkIsNullOrBlankOrEmpty(body.get("message").getAsString())) {
                    Bukkit.broadcastMessage(body.get("message").getAsString());
                    // A 202 reply whose body is an ErrorResponse, used here as a plain
                    // code-and-message pair.
                    this.responseText = gson.toJson(new ErrorResponse(202, "Message sent"));
                    this.responseCode = 202;
                } else this.sendBadRequest();
            }
        } else this.sendBadRequest();
    }
}

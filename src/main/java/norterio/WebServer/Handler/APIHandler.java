/*
 * Serves the API root endpoint, answering GET with a description object whose level depends on the
 * caller's key. handle rebuilds the ArgsManager for each exchange and runs the endpoint,
 * credential and method checks from HandlerBase. It dispatches to sendGETResponse only when all of
 * them pass, and finishes with sendResponse either way.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.Entities.Get.Admin.Admin_API;
import norterio.WebServer.Entities.Get.Protected.Protected_API;
import norterio.WebServer.Entities.Get.Public.Public_API;

public class APIHandler extends HandlerBase {

    public APIHandler(ConfigFile config, String path) {
        this.config = config; //Get the config file
        this.argPath = path;
        this.path += path;
        this.logger = new Logger(this.config.debug);
        this.logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());
        this.securityManager = new norterio.WebServer.Security.SecurityManager(this.config);

        this.allowedMethods.add("GET");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // Built before the checks because checkEndpoint and sendGETResponse read path arguments
        // from it. It lives in a field, so each request replaces the previous one.
        this.argsManager = new ArgsManager(this.config, this.argPath, exchange);
        this.logger.Log(LoggerLevel.DEBUG, "Using child handler");

        this.checkEndpoint(this.argPath, this.argsManager);
        this.checkCredentials(exchange);
        this.checkMethod(exchange.getRequestMethod());

        if (this.checkAllValid()) {
            switch(exchange.getRequestMethod()) {
                case "GET": {
                    this.sendGETResponse();
                    break;
                }
            }
        }

        this.sendResponse(exchange);
    }

    /**
     * Only the bare path with no extra segments is answered, and any segment gives a bad request.
     * Public, protected and admin keys each get their own object with 200. A key type matching
     * none of the three leaves the response fields unchanged.
     */
    public void sendGETResponse() {
        if (this.argsManager.getPathParamsCount() == 0) {
            if (this.keyType == KeyMode.KEY_PUBLIC) {
                this.responseText = gson.toJson(new Public_API());
                this.responseCode = 200;
            } else if (this.keyType == KeyMode.KEY_PROTECTED) {
                this.responseText = gson.toJson(new Protected_API());
                this.responseCode = 200;
            } else if (this.keyType == KeyMode.KEY_ADMIN) {
                this.responseText = gson.toJson(new Admin_API());
                this.responseCode = 200;
            }
        } else this.sendBadRequest();
    }


}

/*
 * Serves the blocks endpoint, which only answers GET on its bare path. handle builds a fresh
 * ArgsManager, runs the endpoint, credential and method checks, and dispatches to GET only when
 * all of them pass. It then calls sendResponse either way. The response is chosen by key type, and
 * public keys are refused.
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
import norterio.WebServer.Entities.Get.Admin.Get_Admin_Blocks;
import norterio.WebServer.Entities.Get.Protected.Get_Protected_Blocks;

public class BlocksHandler extends HandlerBase {

    /**
     * GET is the only method registered, so the switch in handle has a single case.
     */
    public BlocksHandler(ConfigFile config, String path) {
        this.config = config; //Get the config file
        this.argPath = path;
        this.path += path;
        this.logger = new Logger(this.config.debug);
        this.logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());
        this.securityManager = new norterio.WebServer.Security.SecurityManager(this.config);
        this.bodyContentManager = new BodyContentManager(this.config);

        this.allowedMethods.add("GET");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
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
     * Any path segment after the endpoint gives a bad request. A protected key gets
     * Get_Protected_Blocks and an admin key gets Get_Admin_Blocks, both with 200. A key type
     * outside the three checked leaves the response fields untouched.
     */
    public void sendGETResponse() {
        if (this.argsManager.getPathParamsCount() == 0) {
            if (this.keyType == KeyMode.KEY_PUBLIC) {
                this.sendForbidden();
            } else if (this.keyType == KeyMode.KEY_PROTECTED) {
                this.responseText = gson.toJson(new Get_Protected_Blocks());
                this.responseCode = 200;
            } else if (this.keyType == KeyMode.KEY_ADMIN) {
                this.responseText = gson.toJson(new Get_Admin_Blocks());
                this.responseCode = 200;
            }
        } else this.sendBadRequest();
    }
}

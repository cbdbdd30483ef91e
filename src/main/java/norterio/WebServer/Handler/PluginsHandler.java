/*
 * Exposes the plugin list, or one plugin named by a single path argument, to admin keys only;
 * public and protected keys get 403 in both forms. It runs the HandlerBase checks first and sends
 * the staged reply at the end.
 */
package norterio.WebServer.Handler;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Helper.PluginHelper;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.Args.ArgsManager;
import norterio.WebServer.Entities.Get.Admin.Admin_Plugins;
import norterio.WebServer.Entities.Get.Admin.Admin_Plugins_Plugin;
import norterio.WebServer.Security.SecurityManager;

public class PluginsHandler extends HandlerBase {

    public PluginsHandler(ConfigFile configFile, String path){
        config = configFile;
        argPath = path;

        this.path += path;

        // Enable logger
        logger = new Logger(config.debug);
        logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " +this.getClass());

        // Security
        securityManager = new SecurityManager(config);

        // Allow methods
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

    public void sendGETResponse(){
        // Key level is tested inside each argument-count branch, so a non-admin request with two
        // or more arguments gets 400, not 403.
        if(argsManager.getPathParamsCount() == 0){
            if(keyType == KeyMode.KEY_ADMIN) {
                responseText = gson.toJson(new Admin_Plugins());
                responseCode = 200;
            }else sendForbidden();
        }else if(argsManager.getPathParamsCount() == 1){
            if(keyType == KeyMode.KEY_ADMIN){
                // The name is checked with PluginHelper.pluginExists before Admin_Plugins_Plugin
                // is built; an unknown name gives 404.
                if(PluginHelper.pluginExists(argsManager.getPathArgs(0))){
                    responseText = gson.toJson(new Admin_Plugins_Plugin(argsManager.getPathArgs(0)));
                    responseCode = 200;
                }else sendNotFound();
            }else sendForbidden();
        }else{
            sendBadRequest();
        }
    }

}

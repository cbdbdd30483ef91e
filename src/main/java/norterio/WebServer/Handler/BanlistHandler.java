/*
 * Serves the ban list endpoints: GET reads banned players and IPs, and POST bans or pardons them.
 * handle rebuilds the ArgsManager for the exchange, runs the endpoint, credential and method
 * checks, and then routes by HTTP method; sendResponse runs afterwards whether or not the checks
 * passed. Public keys are refused on every route, protected keys may only read, and admin keys may
 * read and write. Each GET route picks a protected or admin entity by key type. POST routes build
 * an admin entity from the request body and take the status code from it.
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
import norterio.WebServer.BodyContent.BodyContentManager;
import norterio.WebServer.Entities.Get.Admin.Admin_BannedIPs;
import norterio.WebServer.Entities.Get.Admin.Admin_BannedPlayers;
import norterio.WebServer.Entities.Get.Admin.Admin_BannedPlayers_Player;
import norterio.WebServer.Entities.Get.Admin.Get_Admin_Banlist_Ips_Ip;
import norterio.WebServer.Entities.Get.Admin.Get_Protected_Banlist_Ips_Ip;
import norterio.WebServer.Entities.Get.Protected.Protected_BannedIPs;
import norterio.WebServer.Entities.Get.Protected.Protected_BannedPlayers;
import norterio.WebServer.Entities.Get.Protected.Protected_BannedPlayers_Player;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Banlist_Ip_Ban;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Banlist_Ip_Pardon;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Banlist_Player_Ban;
import norterio.WebServer.Entities.Post.Admin.Post_Admin_Banlist_Player_Pardon;

public class BanlistHandler extends HandlerBase {

    /**
     * Only GET and POST are added to allowedMethods, and only those two have branches in handle.
     * The body manager is created once here and reused on every POST.
     */
    public BanlistHandler(ConfigFile config, String path) {
        this.config = config; //Get the config file
        this.argPath = path;
        this.path += path;
        this.logger = new Logger(this.config.debug);
        this.logger.Log(LoggerLevel.DEBUG, "New handler instanciated : " + this.getClass());
        this.securityManager = new norterio.WebServer.Security.SecurityManager(this.config);
        this.bodyContentManager = new BodyContentManager(this.config);

        this.allowedMethods.add("GET");
        this.allowedMethods.add("POST");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        // The argument manager must exist before checkEndpoint runs, since it is passed in there.
        // The routing methods read the path segments from the same field.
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
                case "POST": {
                    // The body is read before routing because every POST entity is built from
                    // bodyContentManager.requestBody. GET requests never read it.
                    this.bodyContentManager.readRequestBody(exchange.getRequestBody());
                    this.sendPOSTResponse();
                    break;
                }
            }
        }

        this.sendResponse(exchange);
    }

    /**
     * Routes on the segment count: one segment lists, two look up a single entry, and any other
     * count (zero, three or more) is a bad request.
     */
    public void sendGETResponse() {
        // One segment lists bans: 'players' or 'ips'. Any other first segment is a bad request.
        if (this.argsManager.getPathParamsCount() == 1) {
            // With a public key each listing is forbidden. For example, GET players with a
            // protected key serializes Protected_BannedPlayers and sets 200, while an admin key
            // gets Admin_BannedPlayers.
            if (this.argsManager.getPathArgs(0).equals("players")) {
                if (this.keyType == KeyMode.KEY_PUBLIC) {
                    this.sendForbidden();
                } else if (this.keyType == KeyMode.KEY_PROTECTED) {
                    this.responseText = gson.toJson(new Protected_BannedPlayers());
                    this.responseCode = 200;
                } else if (this.keyType == KeyMode.KEY_ADMIN) {
                    this.responseText = gson.toJson(new Admin_BannedPlayers());
                    this.responseCode = 200;
                }
            } else if (this.argsManager.getPathArgs(0).equals("ips")) {
                if (this.keyType == KeyMode.KEY_PUBLIC) {
                    this.sendForbidden();
                } else if (this.keyType == KeyMode.KEY_PROTECTED) {
                    this.responseText = gson.toJson(new Protected_BannedIPs());
                    this.responseCode = 200;
                } else if (this.keyType == KeyMode.KEY_ADMIN) {
                    this.responseText = gson.toJson(new Admin_BannedIPs());
                    this.responseCode = 200;
                }
            } else this.sendBadRequest();
        } else if (this.argsManager.getPathParamsCount() == 2) {
            // Two segments address one entry, players/<name> or ips/<address>, and the second
            // segment is passed to the entity as the target.
            if (this.argsManager.getPathArgs(0).equals("players")) {
                if (this.keyType == KeyMode.KEY_PUBLIC) {
                    this.sendForbidden();
                } else if (this.keyType == KeyMode.KEY_PROTECTED) {
                    // The name is first checked with PlayerHelper.playerExists, so an unknown name
                    // gives not found instead of building the entity. This holds for both
                    // protected and admin keys.
                    if (PlayerHelper.playerExists(this.argsManager.getPathArgs(1))) {
                        this.responseText = gson.toJson(new Protected_BannedPlayers_Player(this.argsManager.getPathArgs(1)));
                        this.responseCode = 200;
                    } else this.sendNotFound();
                } else if (this.keyType == KeyMode.KEY_ADMIN) {
                    if (PlayerHelper.playerExists(this.argsManager.getPathArgs(1))) {
                        this.responseText = gson.toJson(new Admin_BannedPlayers_Player(this.argsManager.getPathArgs(1)));
                        this.responseCode = 200;
                    } else this.sendNotFound();
                }
            } else if (this.argsManager.getPathArgs(0).equals("ips")) {
                if (this.keyType == KeyMode.KEY_PUBLIC) {
                    this.sendForbidden();
                } else if (this.keyType == KeyMode.KEY_PROTECTED) {
                    // IP lookups have no existence check here: the address segment goes straight
                    // to the entity constructor, and protected and admin keys always get 200 on
                    // this route.
                    this.responseText = gson.toJson(new Get_Protected_Banlist_Ips_Ip(this.argsManager.getPathArgs(1)));
                    this.responseCode = 200;
                } else if (this.keyType == KeyMode.KEY_ADMIN) {
                    this.responseText = gson.toJson(new Get_Admin_Banlist_Ips_Ip(this.argsManager.getPathArgs(1)));
                    this.responseCode = 200;
                }
            } else this.sendBadRequest();
        } else this.sendBadRequest();
    }

    public void sendPOSTResponse() {
        // Routes are players/ban, players/pardon, ips/ban and ips/pardon. The second segment is
        // the action, and the target comes from the request body. Other names are a bad request.
        if (this.argsManager.getPathParamsCount() == 2) {
            // Only exactly two segments reach these routes. A POST to players alone falls through
            // to bad request, even though the body has already been read by then.
            if (this.argsManager.getPathArgs(0).equals("players")) {
                if (this.argsManager.getPathArgs(1).equals("ban")) {
                    // Protected keys are refused here just like public ones, because every POST
                    // route is admin-only and both non-admin branches call sendForbidden.
                    if (this.keyType == KeyMode.KEY_PUBLIC) {
                        this.sendForbidden();
                    } else if (this.keyType == KeyMode.KEY_PROTECTED) {
                        this.sendForbidden();
                    } else if (this.keyType == KeyMode.KEY_ADMIN) {
                        // Unlike GET, the status is not fixed here: getCode copies the entity's
                        // own code into responseCode, so the reply carries whatever code the
                        // entity settled on alongside its serialized fields.
                        Post_Admin_Banlist_Player_Ban result = new Post_Admin_Banlist_Player_Ban(this.bodyContentManager.requestBody);
                        this.responseText = gson.toJson(result);
                        this.responseCode = result.getCode();
                    }

                } else if (this.argsManager.getPathArgs(1).equals("pardon")) {
                    if (this.keyType == KeyMode.KEY_PUBLIC) {
                        this.sendForbidden();
                    } else if (this.keyType == KeyMode.KEY_PROTECTED) {
                        this.sendForbidden();
                    } else if (this.keyType == KeyMode.KEY_ADMIN) {
                        Post_Admin_Banlist_Player_Pardon result = new Post_Admin_Banlist_Player_Pardon(this.bodyContentManager.requestBody);
                        this.responseText = gson.toJson(result);
                        this.responseCode = result.getCode();
                    }
                } else this.sendBadRequest();
            } else if (this.argsManager.getPathArgs(0).equals("ips")) {
                // The ips routes have the same shape as the players routes, with the IP ban and
                // pardon entities swapped in.
                if (this.argsManager.getPathArgs(1).equals("ban")) {
                    if (this.keyType == KeyMode.KEY_PUBLIC) {
                        this.sendForbidden();
                    } else if (this.keyType == KeyMode.KEY_PROTECTED) {
                        this.sendForbidden();
                    } else if (this.keyType == KeyMode.KEY_ADMIN) {
                        Post_Admin_Banlist_Ip_Ban result = new Post_Admin_Banlist_Ip_Ban(this.bodyContentManager.requestBody);
                        this.responseText = gson.toJson(result);
                        this.responseCode = result.getCode();
                    }
                } else if (this.argsManager.getPathArgs(1).equals("pardon")) {
                    if (this.keyType == KeyMode.KEY_PUBLIC) {
                        this.sendForbidden();
                    } else if (this.keyType == KeyMode.KEY_PROTECTED) {
                        this.sendForbidden();
                    } else if (this.keyType == KeyMode.KEY_ADMIN) {
                        Post_Admin_Banlist_Ip_Pardon result = new Post_Admin_Banlist_Ip_Pardon(this.bodyContentManager.requestBody);
                        this.responseText = gson.toJson(result);
                        this.responseCode = result.getCode();
                    }
                } else this.sendBadRequest();
            } else this.sendBadRequest();
        } else this.sendBadRequest();
    }
}

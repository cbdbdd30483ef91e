package norterio.WebServer;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpContext;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import norterio.Config.ConfigFile;
import norterio.Enum.SecureAPI;
import norterio.Logger.Logger;
import norterio.Logger.LoggerLevel;
import norterio.WebServer.EndPoints.EndPoint;
import norterio.WebServer.Handler.APIHandler;
import norterio.WebServer.Handler.BanlistHandler;
import norterio.WebServer.Handler.BlocksHandler;
import norterio.WebServer.Handler.ChatHandler;
import norterio.WebServer.Handler.ItemHandler;
import norterio.WebServer.Handler.OperatorsHandler;
import norterio.WebServer.Handler.PingHandler;
import norterio.WebServer.Handler.PlayersHandler;
import norterio.WebServer.Handler.PluginsHandler;
import norterio.WebServer.Handler.ServerHandler;
import norterio.WebServer.Handler.TestHandler;
import norterio.WebServer.Handler.WhitelistHandler;
import norterio.WebServer.Handler.WorldsHandler;

public class WebServerManager {
        public ConfigFile config;
        public Logger logger;
        public HttpServer server;
        public List<EndPoint> endPoints = new ArrayList<>();

    public WebServerManager(ConfigFile config) {
        this.config = config;
        logger = new Logger(this.config.debug);
        if (initWebServer()) {
            createAllEndpoints();
            setExecutor();
            startWebServer();
        }
    }

    //<editor-fold desc="Base">
        /**
     * Provides a basic HTTP WebServer Initializer, using the port from the config
     * @return boolean - returns the success of the HttpServer creation (from the particular InetSocketAddress creation)
     */
    public boolean initWebServer() {
            boolean result = false;
            // try to set the http server, with the specified port
            try {
                server = HttpServer.create(new InetSocketAddress(config.port), 0);
                logger.Log(LoggerLevel.DEBUG, "Initializing the Web Server on port " + config.port);
                result = true;
            }
            // catch if the server initialization has failed
            catch (IOException e) {
                logger.Log(LoggerLevel.CRITICAL, "Can't initialize the Web Server !");
                e.printStackTrace();
                result = false;
            }
            // return the result of the initialization
            return result;
        }

    /**
     * Sets the default executor on the server.
     */
    public void setExecutor() {
            logger.Log(LoggerLevel.DEBUG, "Setting server executor");
            server.setExecutor(null);
        }

    /**
     * Provides a method to start the HttpServer
     */
    public void startWebServer() {
        logger.Log(LoggerLevel.INFO, "Starting the Web Server on port " + config.port);
        server.start();
    }

    /**
     * Provides a method to stop the HttpServer by specifying a delay before the stop.
     * @param delay int - specified the delay in seconds before the stop of the HttpServer (waits for the end of the current connection exchanges.)
     */
    public void stopWebServer(int delay) {
        logger.Log(LoggerLevel.INFO, "Stopping the Web Server");
        // The server is null when it could not be initialized.
        if (server != null) {
            server.stop(delay);
        }
    }

    //</editor-fold>

    // <editor-fold desc="EndPoints Creation">

    /**
     * Provides a method to create a EndPoint and set the endpoint authentication to the server by calling the setAuthentication() method.
     * @param endPoint EndPoint - A EndPoint object contains the path String of the endpoint and the particular endpoint handler
     */
    public void createContext(EndPoint endPoint)
    {
        logger.Log(LoggerLevel.DEBUG, "Context created for endpoint" + endPoint.path);
        HttpContext context = server.createContext(endPoint.path,endPoint.handler);
        if (config.secureAPI == SecureAPI.BASIC)
        {
            setAuthentication(context);
        }

    }

    /**
     * Sets a BasicAuthenticator on the context, checking the configured login and password
     * @param context HttpContext - the context to protect
     */
    public void setAuthentication(HttpContext context)
    {
        context.setAuthenticator(new BasicAuthenticator("myRealm") {

            @Override
            public boolean checkCredentials(String user, String pwd) {
                if (user.equals(config.getLogin()) && pwd.equals(config.getPassword()))
                {
                    logger.Log(LoggerLevel.DEBUG,"Valid credentials found, sending response");
                }
                else
                {
                    logger.Log(LoggerLevel.DEBUG,"Invalid credentials, won't send response");
                }
                if (user.equals(config.getLogin()) && pwd.equals(config.getPassword()))
                    return true;
                else
                    return false;
            }
        });
    }

    /**
     * Populates the list of endpoints. For each endpoint, calls the createContext method
     */
    public void createAllEndpoints() {
        endPoints.add(new EndPoint("/api", new APIHandler(config, "/api")));
        endPoints.add(new EndPoint("/server", new ServerHandler(config, "/server")));
        endPoints.add(new EndPoint("/banlist", new BanlistHandler(config, "/banlist")));
        endPoints.add(new EndPoint("/whitelist", new WhitelistHandler(config, "/whitelist")));
        endPoints.add(new EndPoint("/plugins", new PluginsHandler(config, "/plugins")));
        endPoints.add(new EndPoint("/ping", new PingHandler(config, "/ping")));
        endPoints.add(new EndPoint("/worlds", new WorldsHandler(config, "/worlds")));
        endPoints.add(new EndPoint("/operators", new OperatorsHandler(config, "/operators")));
        endPoints.add(new EndPoint("/chat", new ChatHandler(config, "/chat")));
        endPoints.add(new EndPoint("/players", new PlayersHandler(config, "/players")));
        endPoints.add(new EndPoint("/items", new ItemHandler(config, "/items")));
        endPoints.add(new EndPoint("/blocks", new BlocksHandler(config, "/blocks")));
        endPoints.add(new EndPoint("/test", new TestHandler(config, "/tests")));
        logger.Log(LoggerLevel.DEBUG, "Endpoints list contains " + endPoints.size() + " items");
        for (EndPoint endPoint : endPoints) {
            createContext(endPoint);
        }
    }
    //</editor-fold>

}

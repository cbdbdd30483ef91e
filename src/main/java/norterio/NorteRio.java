package norterio;

import org.bukkit.plugin.java.JavaPlugin;

import norterio.Config.ConfigFile;
import norterio.WebServer.WebServerManager;

/**
 * The plug-in's main class: starts the web API when the server enables it and stops it on disable.
 */
public class NorteRio extends JavaPlugin {
    private WebServerManager webServerManager;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        webServerManager = new WebServerManager(new ConfigFile(getConfig()));
    }

    @Override
    public void onDisable() {
        webServerManager.stopWebServer(0);
    }
}

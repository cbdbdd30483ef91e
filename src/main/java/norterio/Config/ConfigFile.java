/*
 * Reads the plug-in's settings from a Bukkit configuration once, in the constructor, and falls
 * back to a default for each missing key. debug, port and secureAPI are public fields, while the
 * login, password and key strings stay private behind getters. secureAPI goes through
 * SecureAPI.valueOf, so a value that names no constant (case matters) makes the constructor throw
 * IllegalArgumentException.
 */
package norterio.Config;

import org.bukkit.configuration.file.FileConfiguration;

import norterio.Enum.SecureAPI;

/**
 * The settings of config.yml, read once when the plug-in is enabled.
 */
public class ConfigFile {
    public boolean debug;
    public int port;
    public SecureAPI secureAPI;

    private String login;
    private String password;
    private String keyMode;
    private String key;
    private String publicKey;
    private String protectedKey;
    private String adminKey;

    public ConfigFile(FileConfiguration config) {
        debug = config.getBoolean("debug", false);
        port = config.getInt("port", 8080);
        secureAPI = SecureAPI.valueOf(config.getString("secureAPI", "KEY"));
        login = config.getString("login", "");
        password = config.getString("password", "");
        // keyMode is kept as text: SecurityManager treats only the exact string BASIC as the
        // single-key mode.
        keyMode = config.getString("keyMode", "ADVANCED");
        key = config.getString("key", "");
        publicKey = config.getString("publicKey", "");
        protectedKey = config.getString("protectedKey", "");
        adminKey = config.getString("adminKey", "");
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }

    public String getKeyMode() {
        return keyMode;
    }

    public String getKey() {
        return key;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public String getProtectedKey() {
        return protectedKey;
    }

    public String getAdminKey() {
        return adminKey;
    }
}

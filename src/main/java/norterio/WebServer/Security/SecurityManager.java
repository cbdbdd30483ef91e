package norterio.WebServer.Security;

import com.sun.net.httpserver.Headers;

import norterio.Config.ConfigFile;
import norterio.Enum.KeyMode;
import norterio.Enum.SecureAPI;

/**
 * Tells what a caller may do under the configured secureAPI: NONE is open, BASIC is checked by the
 * web server's authenticator before the handler runs, KEY reads the key from the Authorization
 * header.
 */
public class SecurityManager {
    private final ConfigFile config;

    public SecurityManager(ConfigFile config) {
        this.config = config;
    }

    /**
     * True when the caller was already checked before the handler, by HTTP basic authentication.
     */
    public boolean checkAfter() {
        return config.secureAPI == SecureAPI.BASIC;
    }

    public boolean isOpen() {
        return config.secureAPI == SecureAPI.NONE;
    }

    public boolean isKeyPresentInHeader(Headers headers) {
        return getKeyFromHeader(headers) != null;
    }

    public String getKeyFromHeader(Headers headers) {
        return headers.getFirst("Authorization");
    }

    public boolean isBasicKeyMode() {
        return config.getKeyMode().equals("BASIC");
    }

    public boolean isBasicKeyValid(String key) {
        return matches(key, config.getKey());
    }

    public boolean isAdvancedKeyValid(String key) {
        return getKeyType(key) != KeyMode.KEY_INVALID;
    }

    public KeyMode getKeyType(String key) {
        if (matches(key, config.getPublicKey())) {
            return KeyMode.KEY_PUBLIC;
        }
        if (matches(key, config.getProtectedKey())) {
            return KeyMode.KEY_PROTECTED;
        }
        if (matches(key, config.getAdminKey())) {
            return KeyMode.KEY_ADMIN;
        }
        return KeyMode.KEY_INVALID;
    }

    /**
     * An empty configured key never matches.
     */
    private static boolean matches(String key, String configured) {
        return !configured.isEmpty() && configured.equals(key);
    }
}

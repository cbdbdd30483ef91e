/*
 * Checks each secureAPI mode end to end by reading GET /worlds/world and telling the level from
 * the reply: a seed field means admin, and 401 means the credentials were rejected. Tests that
 * call start give the configuration as YAML text before any request.
 */
package norterio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;

/**
 * Each access mode, read through GET /worlds/world: public keys are refused, protected ones get
 * the world without its seed, admin ones with it.
 */
class AccessTest extends PluginHarness {

    /**
     * Builds an HTTP basic Authorization value: login, a colon and password, encoded as UTF-8 and
     * then Base64, after the word Basic.
     */
    private static String basic(String login, String password) {
        return "Basic " + Base64.getEncoder().encodeToString((login + ":" + password).getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void openAccessMakesEveryCallerAdmin() throws Exception {
        start("secureAPI: NONE\n");
        assertTrue(get("/worlds/world", null).json().has("seed"));
    }

    @Test
    void basicAuthenticationChecksLoginAndPassword() throws Exception {
        start("secureAPI: BASIC\nlogin: op\npassword: secret\n");
        assertTrue(get("/worlds/world", basic("op", "secret")).json().has("seed"));
        assertEquals(401, get("/worlds/world", basic("op", "wrong")).code());
        // Under BASIC a request with no header is 401 too, not an open request.
        assertEquals(401, get("/worlds/world", null).code());
    }

    @Test
    void theOneKeyGivesAdmin() throws Exception {
        start("secureAPI: KEY\nkeyMode: BASIC\nkey: k1\n");
        assertTrue(get("/worlds/world", "k1").json().has("seed"));
        // In keyMode BASIC only k1 counts; any other key and a missing one both give 401.
        assertEquals(401, get("/worlds/world", "k2").code());
        assertEquals(401, get("/worlds/world", null).code());
    }

    @Test
    void eachKeyGetsItsOwnLevel() throws Exception {
        // Without a start of its own, this test expects pub, pro and adm to give the public,
        // protected and admin levels. A known public key is refused with 403, unlike an unknown
        // key, which gets 401.
        assertEquals(403, get("/worlds/world", "pub").code());
        Response asProtected = get("/worlds/world", "pro");
        assertEquals("world", asProtected.get("name"));
        assertFalse(asProtected.json().has("seed"));
        assertTrue(get("/worlds/world", "adm").json().has("seed"));
        Response wrong = get("/worlds/world", "bad");
        assertEquals(401, wrong.code());
        assertEquals("Unauthorized", wrong.get("message"));
        assertEquals(401, get("/worlds/world", null).code());
    }

    @Test
    void anEmptyConfiguredKeyNeverMatches() throws Exception {
        start("secureAPI: KEY\nkeyMode: ADVANCED\nadminKey: adm\n");
        // An empty Authorization value must not match keys that are left unset: only adminKey is
        // set here, and in BASIC mode the single key is not set either.
        assertEquals(401, get("/ping", "").code());
        start("secureAPI: KEY\nkeyMode: BASIC\n");
        assertEquals(401, get("/ping", "").code());
    }
}

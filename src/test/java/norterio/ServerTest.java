/*
 * Checks the HTTP API that NorteRio serves on the port the harness writes into config.yml, sending
 * each request with the pub, pro or adm key and asserting status codes and JSON fields. Each test
 * gets the new server and plugin that PluginHarness builds before it, so a stop or disable in one
 * test does not reach the next.
 */
package norterio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;

import org.junit.jupiter.api.Test;

class ServerTest extends PluginHarness {

    @Test
    void enableStartsTheApiOnTheConfiguredPortAndDisableStopsIt() throws Exception {
        assertEquals(200, get("/ping", "adm").code());
        server.getPluginManager().disablePlugin(plugin);
        // With the plugin disabled nothing listens on the port, so HttpClient.send fails with an
        // IOException instead of returning a status.
        assertThrows(IOException.class, () -> get("/ping", "adm"));
    }

    @Test
    void apiDescribesItselfForEachLevel() throws Exception {
        for (String key : new String[] {"pub", "pro"}) {
            Response api = get("/api", key);
            assertEquals(200, api.code());
            assertEquals("2.1.0", api.get("version"));
            // Only the admin key gets the website field, as the assertion after the loop checks.
            assertFalse(api.json().has("website"));
        }
        assertTrue(get("/api", "adm").json().has("website"));
        // A path segment beyond /api is answered 400, not 404.
        assertEquals(400, get("/api/more", "adm").code());
    }

    @Test
    void pingAnswersPongToEveryLevel() throws Exception {
        for (String key : new String[] {"pub", "pro", "adm"}) {
            assertEquals("Pong !", get("/ping", key).get("response"));
        }
        // A POST to a route read by GET gets 405.
        assertEquals(405, post("/ping", "adm", "{}").code());
    }

    @Test
    void serverInfoShowsMoreToAdmin() throws Exception {
        Response info = get("/server", "pub");
        assertEquals(25565, info.json().get("serverPort").getAsInt());
        assertEquals("Test motd", info.get("serverMotd"));
        assertFalse(info.json().has("serverName"));
        assertFalse(get("/server", "pro").json().has("serverName"));
        // serverName is hidden from both lower keys and shown only to the admin key.
        assertEquals("StandIn", get("/server", "adm").get("serverName"));
    }

    @Test
    void stopIsAdminOnlyAndStopsTheServerThirtySecondsLater() throws Exception {
        assertEquals(403, get("/server/stop", "pub").code());
        assertEquals(403, get("/server/stop", "pro").code());
        // An unknown action under /server gives 400.
        assertEquals(400, get("/server/restart", "adm").code());
        Response stop = get("/server/stop", "adm");
        assertEquals(202, stop.code());
        assertEquals("Server will stop in 30 seconds", stop.get("message"));
        int ticks = tickUntil(server::isStopped);
        // Thirty seconds at 20 ticks a second is 600 ticks, so tickUntil must count at least 600;
        // the bound of 700 leaves some slack.
        assertTrue(ticks >= 600 && ticks < 700, "stopped after " + ticks + " ticks");
        // Stopping the server also disables the plugin.
        assertFalse(plugin.isEnabled());
    }

    @Test
    void pluginsAreAdminOnlyAndAnUnknownOneIsNotFound() throws Exception {
        assertEquals("NorteRio", get("/plugins", "adm").json().get("plugins").getAsJsonArray().get(0).getAsString());
        Response norteRio = get("/plugins/NorteRio", "adm");
        assertEquals("1.0", norteRio.get("version"));
        assertTrue(norteRio.json().get("enabled").getAsBoolean());
        assertEquals(404, get("/plugins/Nothing", "adm").code());
        assertEquals(403, get("/plugins", "pro").code());
        assertEquals(403, get("/plugins/NorteRio", "pub").code());
    }
}

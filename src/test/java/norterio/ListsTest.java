/*
 * Exercises the ban list, whitelist and operator endpoints against the test server. Reads are set
 * up by changing the server directly and are checked as JSON. Writes are checked first by their
 * reply and then with tickUntil until the change shows, because the tests expect changes to land
 * later rather than during the request.
 */
package norterio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.BanList;
import org.junit.jupiter.api.Test;

/**
 * The ban lists, the whitelist and the operators.
 */
class ListsTest extends PluginHarness {

    @Test
    void readsTheBanLists() throws Exception {
        // Bans are made on the server itself so that the reads can be compared with known lists.
        server.getBanList(BanList.Type.NAME).addBan("Notch", null, null, null);
        server.getBanList(BanList.Type.IP).addBan("10.0.0.9", null, null, null);
        assertEquals("[\"Notch\"]", get("/banlist/players", "pro").json().get("players").toString());
        assertEquals("[\"10.0.0.9\"]", get("/banlist/ips", "adm").json().get("IPs").toString());
        assertTrue(get("/banlist/players/Notch", "adm").json().get("banned").getAsBoolean());
        assertFalse(get("/banlist/players/Steve", "pro").json().get("banned").getAsBoolean());
        // Steve is known and not banned, so the answer is false; a name the server doesn't know
        // gives 404 instead.
        assertEquals(404, get("/banlist/players/Nobody", "pro").code());
        assertTrue(get("/banlist/ips/10.0.0.9", "pro").json().get("banned").getAsBoolean());
        // An address with no ban gives false, not 404.
        assertFalse(get("/banlist/ips/10.0.0.8", "adm").json().get("banned").getAsBoolean());
        assertEquals(403, get("/banlist/players", "pub").code());
        // An unknown list name is 400 with Bad Request, with or without a further argument, and so
        // is the bare /banlist.
        Response unknown = get("/banlist/foo", "adm");
        assertEquals(400, unknown.code());
        assertEquals("Bad Request", unknown.get("message"));
        assertEquals(400, get("/banlist/foo/bar", "adm").code());
        assertEquals(400, get("/banlist", "adm").code());
    }

    @Test
    void banAndPardonChangeTheListsAndKickWhoIsBanned() throws Exception {
        // Banning an online player also kicks them, so the test waits until Alex is offline before
        // checking the ban.
        assertEquals("Player banned", post("/banlist/players/ban", "adm", "{\"player\": \"Alex\"}").get("message"));
        tickUntil(() -> !player("Alex").isOnline());
        assertTrue(player("Alex").isBanned());
        assertEquals(202, post("/banlist/players/pardon", "adm", "{\"player\": \"Alex\"}").code());
        // After the pardon the bannedPlayers count is back to 0.
        assertEquals(0, get("/banlist/players", "adm").json().get("bannedPlayers").getAsInt());
        assertEquals(202, post("/banlist/ips/ban", "adm", "{\"ip\": \"127.0.0.2\"}").code());
        tickUntil(() -> !player("Steve").isOnline());
        assertTrue(get("/banlist/ips/127.0.0.2", "adm").json().get("banned").getAsBoolean());
        assertEquals("IP unbanned", post("/banlist/ips/pardon", "adm", "{\"ip\": \"127.0.0.2\"}").get("message"));
        assertFalse(get("/banlist/ips/127.0.0.2", "adm").json().get("banned").getAsBoolean());
        // Each address fails ValidateIP: a part above 255, three parts, five parts, and parts that
        // aren't digits.
        for (String ip : new String[] {"1.2.3.256", "1.2.3", "1.2.3.4.5", "a.b.c.d"}) {
            Response invalid = post("/banlist/ips/ban", "adm", "{\"ip\": \"" + ip + "\"}");
            assertEquals(400, invalid.code());
            assertEquals("Invalid IP format", invalid.get("message"), ip);
        }
        // A blank ip is a plain Bad Request, not an invalid format.
        assertEquals("Bad Request", post("/banlist/ips/pardon", "adm", "{\"ip\": \" \"}").get("message"));
        assertEquals(400, post("/banlist/players/ban", "adm", null).code());
        // Only ban and pardon are actions and only players and ips are lists; anything else is
        // 400.
        assertEquals(400, post("/banlist/players/foo", "adm", "{\"player\": \"Alex\"}").code());
        assertEquals(400, post("/banlist/foo/ban", "adm", "{\"player\": \"Alex\"}").code());
        // Changing the lists needs an admin key, so a protected key gets 403.
        assertEquals(403, post("/banlist/players/ban", "pro", "{\"player\": \"Alex\"}").code());
    }

    @Test
    void readsTheWhitelist() throws Exception {
        // Only Steve starts on the whitelist; Alex is known but not listed, and an unknown name is
        // 404.
        assertEquals("[\"Steve\"]", get("/whitelist", "pro").json().get("players").toString());
        assertTrue(get("/whitelist/Steve", "adm").json().get("whitelisted").getAsBoolean());
        assertFalse(get("/whitelist/Alex", "pro").json().get("whitelisted").getAsBoolean());
        assertEquals(404, get("/whitelist/Nobody", "adm").code());
        assertEquals(403, get("/whitelist", "pub").code());
    }

    @Test
    void addAndRemoveChangeTheWhitelist() throws Exception {
        // Whitelist changes are GET requests with the action and the name in the path. The reply
        // comes before the change, so tickUntil waits for the task that WhitelistCommands
        // schedules on the main thread.
        assertEquals("Player 'Alex' added to the whitelist", get("/whitelist/add/Alex", "adm").get("message"));
        tickUntil(() -> player("Alex").isWhitelisted());
        assertTrue(get("/whitelist", "adm").json().get("players").toString().contains("Alex"));
        assertEquals(202, get("/whitelist/remove/Alex", "adm").code());
        tickUntil(() -> !player("Alex").isWhitelisted());
        assertEquals("[\"Steve\"]", get("/whitelist", "adm").json().get("players").toString());
        assertEquals(403, get("/whitelist/add/Alex", "pro").code());
        // invite is not an action, so the request is 400.
        assertEquals(400, get("/whitelist/invite/Alex", "adm").code());
    }

    @Test
    void readsTheOperators() throws Exception {
        assertEquals("[\"Steve\"]", get("/operators", "pro").json().get("ops").toString());
        assertTrue(get("/operators/Steve", "adm").json().get("isOP").getAsBoolean());
        assertFalse(get("/operators/Notch", "pro").json().get("isOP").getAsBoolean());
        assertEquals(404, get("/operators/Nobody", "adm").code());
        server.addPlayer(null, false, "127.0.0.8"); // known, but the server never learnt the name
        server.addPlayer("Dinnerbone", false, "127.0.0.9");
        // The nameless player added just before has to be skipped when searching by name, and
        // Dinnerbone is still found and reported as not an operator.
        assertFalse(get("/operators/Dinnerbone", "pro").json().get("isOP").getAsBoolean());
        assertEquals("Dinnerbone", get("/operators/Dinnerbone", "adm").get("playerName"));
        // Reading the operators needs at least a protected key.
        assertEquals(403, get("/operators", "pub").code());
    }
}

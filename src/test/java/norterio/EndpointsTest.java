/*
 * Drives several endpoints over HTTP with the keys pub, pro and adm and asserts status codes,
 * messages and JSON fields. Besides the working cases, each test pins the refusals: 403 for a key
 * below the endpoint's level, 400 for extra or unknown path arguments, 405 for a method that isn't
 * listed and 404 for an unknown first segment.
 */
package norterio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Items and blocks, chat, the test endpoint, the CORS preflight, and how the path is read.
 */
class EndpointsTest extends PluginHarness {

    @Test
    void itemsAndBlocksSplitTheMaterials() throws Exception {
        // DIAMOND appears only in items and STONE only in blocks, so the materials are split
        // between the two lists.
        String items = get("/items", "pro").json().get("items").toString();
        assertTrue(items.contains("DIAMOND") && !items.contains("STONE"));
        String blocks = get("/blocks", "adm").json().get("blocks").toString();
        assertTrue(blocks.contains("STONE") && !blocks.contains("DIAMOND"));
        assertEquals(403, get("/items", "pub").code());
        assertEquals(403, get("/blocks", "pub").code());
        // Any path argument on /blocks is a bad request.
        assertEquals(400, get("/blocks/STONE", "adm").code());
    }

    @Test
    void chatBroadcastsTheMessageToEveryPlayer() throws Exception {
        // A 202 reply and both online players receive Hello.
        assertEquals(202, post("/chat", "adm", "{\"message\": \"Hello\"}").code());
        assertEquals(List.of("Hello"), player("Steve").getMessages());
        assertEquals(List.of("Hello"), player("Alex").getMessages());
        // A blank message, a body without message, no body at all and a path argument are each
        // 400.
        assertEquals(400, post("/chat", "adm", "{\"message\": \" \"}").code());
        assertEquals(400, post("/chat", "adm", "{\"text\": \"Hello\"}").code());
        assertEquals(400, post("/chat", "adm", null).code());
        assertEquals(400, post("/chat/all", "adm", "{\"message\": \"Hello\"}").code());
        // Protected and public keys get 403 even with a valid body.
        assertEquals(403, post("/chat", "pro", "{\"message\": \"Hello\"}").code());
        assertEquals(403, post("/chat", "pub", "{\"message\": \"Hello\"}").code());
        // 405 because the chat handler lists only POST.
        assertEquals(405, get("/chat", "adm").code());
        // Steve still has exactly one message, so none of the refused requests broadcast anything.
        assertEquals(1, player("Steve").getMessages().size());
    }

    @Test
    void testsAnswersEachMethodAndLevel() throws Exception {
        // The reply names the method, the key's level and that no path arguments were given.
        assertEquals("GET - PUBLIC - No params found", get("/tests", "pub").get("message"));
        assertEquals("PUT - PROTECTED - No params found", send("PUT", "/tests", "pro", null).get("message"));
        assertEquals("PATCH - ADMIN - No params found", send("PATCH", "/tests", "adm", null).get("message"));
        assertEquals("DELETE - PUBLIC - No params found", send("DELETE", "/tests", "pub", null).get("message"));
        assertEquals("POST - PROTECTED - No params found", post("/tests", "pro", "{}").get("message"));
        // A path argument makes the request 400.
        assertEquals(400, send("DELETE", "/tests/1", "adm", null).code());
    }

    @Test
    void testsChecksTheAdminPostBody() throws Exception {
        // With all three fields the message echoes test_string and result is number_one plus
        // number_two: 3 + 4 = 7.
        Response sum = post("/tests", "adm", "{\"test_string\": \"abc\", \"number_one\": 3, \"number_two\": 4}");
        assertEquals("abc", sum.get("message"));
        assertEquals(7, sum.json().get("result").getAsInt());
        // A missing body still answers 200, with the missing body reported in the message.
        Response noBody = post("/tests", "adm", null);
        assertEquals(200, noBody.code());
        assertEquals("It's working !Request's body not found", noBody.get("message"));
        // Leaving out number_two gives the missing-parameters message rather than a partial
        // result.
        assertEquals("Paramètres manquants", post("/tests", "adm", "{\"test_string\": \"abc\", \"number_one\": 3}").get("message"));
        // number_one of 0 is below 1; the message joins the text of each stage reached before the
        // failure.
        assertEquals("It's working !Request's body foundnumber_one inferieur a 1",
                post("/tests", "adm", "{\"test_string\": \"abc\", \"number_one\": 0, \"number_two\": 4}").get("message"));
        // Eleven characters is too long, and a blank string is refused just as an empty one is.
        assertTrue(post("/tests", "adm", "{\"test_string\": \"abcdefghijk\", \"number_one\": 3, \"number_two\": 4}")
                .get("message").endsWith("test_string doit faire moins de 10 char"));
        assertTrue(post("/tests", "adm", "{\"test_string\": \"  \", \"number_one\": 3, \"number_two\": 4}")
                .get("message").endsWith("test_string ne doit pas être null ou vide"));
        // Exactly ten characters with both numbers at 1 still passes, so these values are the
        // accepted limits.
        assertEquals("abcdefghij", post("/tests", "adm", "{\"test_string\": \"abcdefghij\", \"number_one\": 1, \"number_two\": 1}").get("message"));
    }

    @Test
    void optionsAnswersTheCorsPreflight() throws Exception {
        // The preflight carries no Authorization header and still gets 204 with the allowed
        // methods and headers; the keyed GET afterwards shows the endpoint itself still answers.
        HttpRequest preflight = HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/players"))
                .method("OPTIONS", HttpRequest.BodyPublishers.noBody()).build();
        HttpResponse<String> response = HttpClient.newHttpClient().send(preflight, HttpResponse.BodyHandlers.ofString());
        assertEquals(204, response.statusCode());
        assertEquals("GET, POST, PUT, PATCH, DELETE, OPTIONS", response.headers().firstValue("Access-Control-Allow-Methods").orElse(""));
        assertEquals("Content-Type,Authorization", response.headers().firstValue("Access-Control-Allow-Headers").orElse(""));
        assertEquals(200, get("/players", "pro").code());
    }

    @Test
    void theFirstSegmentNamesTheEndpointAndTheRestAreArguments() throws Exception {
        // The first segment must equal the endpoint name exactly, so the near name /test is 404.
        Response wrongName = get("/test", "adm");
        assertEquals(404, wrongName.code());
        assertEquals("Endpoint not found", wrongName.get("message"));
        // Empty segments are dropped, so a trailing slash or a doubled slash changes nothing:
        // /players//Steve/health reads as Steve and health.
        assertEquals(200, get("/tests/", "adm").code());
        assertEquals(200, get("/players//Steve/health", "adm").code());
        // /ping takes no arguments, so one extra segment is 400. /pingu shares the prefix but not
        // the segment, and checkEndpointName compares whole segments, hence 404.
        assertEquals(400, get("/ping/again", "adm").code());
        assertEquals(404, get("/pingu", "adm").code());
    }
}

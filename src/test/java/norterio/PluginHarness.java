package norterio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.standin.StandInPlayer;
import org.bukkit.standin.StandInServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the stand-in server with two worlds, two online players and one offline, and enables
 * NorteRio in it from target/classes, as the server loads a plug-in, on a free port.
 */
public abstract class PluginHarness {
    protected static final String KEYS = "secureAPI: KEY\nkeyMode: ADVANCED\npublicKey: pub\nprotectedKey: pro\nadminKey: adm\n";
    private static final HttpClient client = HttpClient.newHttpClient();

    protected StandInServer server;
    protected Plugin plugin;
    protected int port;

    record Response(int code, String body) {
        JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }

        String get(String field) {
            return json().get(field).getAsString();
        }
    }

    @BeforeEach
    void startWithKeys() throws Exception {
        start(KEYS);
    }

    @AfterEach
    void stop() {
        server.getPluginManager().disablePlugins();
    }

    /** A new server, with NorteRio enabled under these config.yml settings. */
    protected void start(String settings) throws Exception {
        if (server != null) {
            stop();
        }
        server = new StandInServer("Test motd", 25565, 20);
        Bukkit.setServer(server);
        server.addWorld("world");
        server.addWorld("world_nether");
        StandInPlayer steve = server.addPlayer("Steve", true, "127.0.0.2");
        steve.setOp(true);
        steve.setWhitelisted(true);
        server.addPlayer("Alex", true, "127.0.0.3");
        server.addPlayer("Notch", false, "127.0.0.4");
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        File dataFolder = new File("target/NorteRio");
        dataFolder.mkdirs();
        Files.writeString(new File(dataFolder, "config.yml").toPath(), settings + "port: " + port + "\n");
        plugin = server.getPluginManager().loadPlugin(new File("target/classes"));
        server.getPluginManager().enablePlugin(plugin);
    }

    protected StandInPlayer player(String name) {
        return (StandInPlayer) server.getOfflinePlayer(name);
    }

    protected Response get(String path, String key) throws Exception {
        return send("GET", path, key, null);
    }

    protected Response post(String path, String key, String body) throws Exception {
        return send("POST", path, key, body);
    }

    /** A request with the key in the Authorization header; a null key or body sends none. */
    protected Response send(String method, String path, String key, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + path))
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (key != null) {
            request.header("Authorization", key);
        }
        HttpResponse<String> response = client.send(request.build(), HttpResponse.BodyHandlers.ofString());
        return new Response(response.statusCode(), response.body());
    }

    /**
     * The player leaves before the main thread runs what was asked for them, while one whose name
     * begins with theirs is online; runs the ticks the task takes and answers that other player.
     */
    protected StandInPlayer leavesBeforeTheTask(String name) throws InterruptedException {
        StandInPlayer other = server.addPlayer(name + "2", true, "127.0.0.9");
        player(name).setOnline(false);
        for (int i = 0; i < 50; i++) {
            server.tick();
            Thread.sleep(2);
        }
        return other;
    }

    /** Runs the main thread's ticks until the condition holds; answers how many it took. */
    protected int tickUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        int ticks = 0;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out after " + ticks + " ticks");
            server.tick();
            ticks++;
            Thread.sleep(1);
        }
        return ticks;
    }
}

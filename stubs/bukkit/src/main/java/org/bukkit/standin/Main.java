// Stand-in for a Minecraft server's launcher: reads the settings file, loads the plug-ins in ./plugins, ticks until stopped.
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class Main {
    private static volatile boolean stopRequested;

    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        Map<String, Object> settings;
        try (Reader reader = Files.newBufferedReader(Path.of(args.length > 0 ? args[0] : "server.yml"))) {
            settings = new Yaml().load(reader);
        }
        StandInServer server = new StandInServer((String) settings.get("motd"), (Integer) settings.get("port"),
                (Integer) settings.get("maxPlayers"));
        Bukkit.setServer(server);
        server.setWhitelist(Boolean.TRUE.equals(settings.get("whitelist")));
        for (String world : (List<String>) settings.get("worlds")) {
            server.addWorld(world);
        }
        for (Map<String, Object> entry : (List<Map<String, Object>>) settings.get("players")) {
            StandInPlayer player = server.addPlayer((String) entry.get("name"), Boolean.TRUE.equals(entry.get("online")),
                    (String) entry.getOrDefault("address", "127.0.0.1"));
            player.setOp(Boolean.TRUE.equals(entry.get("op")));
            player.setWhitelisted(Boolean.TRUE.equals(entry.get("whitelisted")));
        }

        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            try {
                server.getPluginManager().loadPlugin(jar);
            } catch (Exception e) {
                System.err.println("Could not load " + jar + ": " + e);
            }
        }
        // Plug-ins are enabled in load order, with no sorting by depend or softdepend, unlike
        // Bukkit, which orders loading by those dependencies.
        for (Plugin plugin : server.getPluginManager().getPlugins()) {
            server.getPluginManager().enablePlugin(plugin);
        }

        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.trim().equals("stop")) {
                        stopRequested = true;
                    }
                }
            } catch (Exception e) {
                System.err.println("Console closed: " + e);
            }
        }, "Console");
        console.setDaemon(true);
        console.start();
        System.out.println("Done! Type \"stop\" to stop the server.");

        while (!server.isStopped()) {
            long start = System.currentTimeMillis();
            if (stopRequested) {
                server.shutdown();
            }
            server.tick();
            Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
        }
        System.exit(0);
    }
}

// Stand-in for the Bukkit server API: what a plug-in's plugin.yml says of it.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> map;

    /**
     * No field is checked here, unlike Bukkit, which throws InvalidDescriptionException when name,
     * main or version is missing.
     */
    public PluginDescriptionFile(InputStream stream) {
        map = new Yaml().load(stream);
    }

    public String getName() {
        return (String) map.get("name");
    }

    public String getMain() {
        return (String) map.get("main");
    }

    public String getVersion() {
        return String.valueOf(map.get("version"));
    }

    public String getDescription() {
        return (String) map.get("description");
    }

    public String getWebsite() {
        return (String) map.get("website");
    }

    @SuppressWarnings("unchecked")
    public List<String> getAuthors() {
        List<String> authors = new ArrayList<>();
        if (map.get("author") != null) {
            authors.add((String) map.get("author"));
        }
        if (map.get("authors") != null) {
            authors.addAll((List<String>) map.get("authors"));
        }
        return authors;
    }

    @SuppressWarnings("unchecked")
    public List<String> getContributors() {
        return map.get("contributors") == null ? new ArrayList<>() : (List<String>) map.get("contributors");
    }
}

// Stand-in for the Bukkit server API: a plug-in's settings, read by key.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public abstract class FileConfiguration {
    protected final Map<String, Object> values = new HashMap<>();

    public String getString(String path) {
        return getString(path, null);
    }

    public String getString(String path, String def) {
        // Looks up only top-level keys; Bukkit resolves dotted paths into nested sections.
        Object value = values.get(path);
        return value == null ? def : String.valueOf(value);
    }

    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = values.get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public int getInt(String path) {
        return getInt(path, 0);
    }

    public int getInt(String path, int def) {
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }
}

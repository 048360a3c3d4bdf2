// Stand-in: Bukkit API
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration {
    private final Map<String, Object> values;
    public FileConfiguration(Map<String, Object> values) { this.values = values; }
    public void set(String path, Object value) { values.put(path, value); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
    /**
     * Non-Integer values throw here; Bukkit returns 0.
     */
    public int getInt(String path) { return (Integer) values.getOrDefault(path, 0); }
}

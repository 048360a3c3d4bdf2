// Stand-in: Bukkit API
package org.bukkit.plugin;

import java.util.Map;

public final class PluginDescriptionFile {
    private final Map<String, Object> yml;
    public PluginDescriptionFile(Map<String, Object> yml) { this.yml = yml; }
    /**
     * Missing name gives null; real throws.
     */
    public String getName() { return (String) yml.get("name"); }
    public String getFullName() { return getName() + " v" + yml.get("version"); }
}

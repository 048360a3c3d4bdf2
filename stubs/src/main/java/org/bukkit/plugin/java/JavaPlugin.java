// Stand-in: Bukkit API
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private PluginDescriptionFile description;
    private File file;
    private FileConfiguration config;
    private Map<String, PluginCommand> commands;

    public final void init(PluginDescriptionFile description, File dataFolder, Map<String, PluginCommand> commands) {
        this.description = description;
        this.commands = commands;
        file = new File(dataFolder, "config.yml");
    }

    public PluginDescriptionFile getDescription() { return description; }
    public PluginCommand getCommand(String name) { return commands.get(name); }
    public void onEnable() {}

    public void saveDefaultConfig() {
        file.getParentFile().mkdirs();
        try {
            if (!file.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        try {
            // A missing file throws and no jar defaults are added, where Bukkit loads an empty
            // config backed by the jar's defaults.
            if (config == null) config = new FileConfiguration(new Yaml().load(new String(Files.readAllBytes(file.toPath()))));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return config;
    }
}

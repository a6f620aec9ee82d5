// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.logging.Logger;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private final YamlConfiguration plugin = load("plugin.yml");
    private final PluginDescriptionFile description = new PluginDescriptionFile(plugin.getString("name"), plugin.getString("version"));
    private final File configFile = new File("plugins/" + description.getName(), "config.yml");
    private final YamlConfiguration defaults = load("config.yml");
    private YamlConfiguration config;

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public Logger getLogger() {
        return Logger.getLogger(description.getName());
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public YamlConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = configFile.exists() ? YamlConfiguration.loadConfiguration(configFile) : new YamlConfiguration();
        config.setDefaults(defaults);
    }

    public void saveConfig() {
        save(getConfig());
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            // Re-serialises the parsed defaults, unlike Bukkit, which copies the bundled
            // config.yml verbatim.
            save(defaults);
        }
    }

    private YamlConfiguration load(String resource) {
        return YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/" + resource)));
    }

    private void save(YamlConfiguration yaml) {
        try {
            yaml.save(configFile);
        } catch (IOException e) {
            // Bukkit's saveConfig logs the failure instead of throwing.
            throw new UncheckedIOException(e);
        }
    }
}

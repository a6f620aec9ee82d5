// Minecraft server stand-in: runs the plugin in plugin.yml for one player typing lines.
package org.bukkit;

import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Scanner;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Unlike Bukkit, where Server is an interface, this stub instantiates plugin.yml's main class,
     * enables it and plays one player's typed lines until input ends.
     */
    public static void main(String[] permissions) throws Exception {
        Bukkit.server = new Server();
        var yaml = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
        var plugin = (JavaPlugin) Class.forName(yaml.getString("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Player player = Arrays.asList(permissions)::contains;
        var in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split(" +");
            String name = yaml.getConfigurationSection("commands").getKeys(false).stream()
                    .filter(command -> words[0].equalsIgnoreCase("/" + command)).findFirst().orElse(null);
            if (name != null) {
                plugin.onCommand(player, () -> name, words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
            } else if (line.matches("break|place")) {
                var event = line.equals("break") ? new BlockBreakEvent(player) : new BlockPlaceEvent(player);
                Bukkit.getServer().getPluginManager().callEvent(event);
                System.out.println(line + (event.isCancelled() ? " cancelled" : " allowed"));
            } else {
                System.out.println("Unknown: " + line);
            }
        }
    }
}

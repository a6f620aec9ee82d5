// Stand-in for a Minecraft server: enables the plugin that plugin.yml names and runs the lines one player types.
package org.bukkit;

import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public static void main(String[] args) throws Exception {
        Bukkit.server = new Server();
        String main = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).getMain();
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        List<String> permissions = List.of(args);
        Player player = new Player() {
            public void sendMessage(String message) {
                System.out.println(message);
            }

            public boolean hasPermission(String name) {
                return permissions.contains(name);
            }
        };
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            String[] words = line.split(" +");
            String name = plugin.getDescription().getCommands().stream().filter(command -> words[0].equalsIgnoreCase("/" + command)).findFirst().orElse(null);
            if (name != null) {
                plugin.onCommand(player, new Command(name), words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
            } else if (line.equals("break") || line.equals("place")) {
                var event = line.equals("break") ? new BlockBreakEvent(player) : new BlockPlaceEvent(player);
                Bukkit.getServer().getPluginManager().callEvent(event);
                System.out.println(line + (event.isCancelled() ? " cancelled" : " allowed"));
            } else {
                System.out.println("Unknown command: " + line);
            }
        }
    }
}

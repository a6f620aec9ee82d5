/*
 * Bukkit plugin that cancels block breaking and placing while the config flag build.mode is false,
 * except for players holding the matching permission. The /build command shows help, flips
 * build.mode, or reloads the config. Both event handlers read build.mode from the live config on
 * every event, so a toggle takes effect at once. Chat text comes from the messages section and
 * passes through color before sending.
 */
package lgz.buildtoggle;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class BuildToggle extends JavaPlugin implements Listener {

    public void onEnable() {
        getLogger().info("Developed by ExampleDev, plugin page is on SpigotMC.org.");
        getLogger().info("Loading config...");
        // Bundled default values fill keys missing from the file, and saveDefaultConfig writes
        // config.yml only if none exists yet.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
        // A missing version key reads as 0.0, so that case also prints the warning. The check is
        // an exact double comparison against 1.0.
        if (getConfig().getDouble("version") != 1.0) {
            getLogger().severe(" ");
            getLogger().severe("--------------------------------");
            getLogger().severe("Please update your config to version 1.0!");
            getLogger().severe("Failing to do so may cause errors.");
            getLogger().severe("--------------------------------");
            getLogger().severe(" ");
        }
        getLogger().info("Registering events...");
        // Registers this class as the listener, which activates both @EventHandler methods below.
        Bukkit.getServer().getPluginManager().registerEvents(this, this);
        getLogger().info("Loaded succesfully!");
    }

    /**
     * These field initializers run once, when the plugin instance is created and before onEnable.
     * Later reloadConfig calls do not update these strings.
     */
    String buildDeny = getConfig().getString("messages.buildDeny");
    String buildOff = getConfig().getString("messages.buildOff");
    String buildOn = getConfig().getString("messages.buildOn");
    String noPermission = getConfig().getString("messages.noPermission");
    String reloadingConfig = getConfig().getString("messages.reloadingConfig");
    String configReloaded = getConfig().getString("messages.configReloaded");
    String usage = getConfig().getString("messages.usage");

    @EventHandler
    public void onBreak(BlockBreakEvent e) {
        Player p = e.getPlayer();
        // When build.mode is true, anyone may break blocks and the permission is never checked.
        if (getConfig().getBoolean("build.mode")) return;
        if (p.hasPermission("buildtoggle.break")) return;
        // The deny message is optional, but the break is cancelled either way.
        if (getConfig().getBoolean("build.sendmessage")) p.sendMessage(color(buildDeny));
        e.setCancelled(true);
    }
    @EventHandler
    public void onPlace(BlockPlaceEvent e) {
        Player p = e.getPlayer();
        // Follows the same rule as onBreak, with the separate buildtoggle.place permission.
        if (getConfig().getBoolean("build.mode")) return;
        if (p.hasPermission("buildtoggle.place")) return;
        if (getConfig().getBoolean("build.sendmessage")) p.sendMessage(color(buildDeny));
        e.setCancelled(true);
    }

    /**
     * Returns false only for commands not named build, which lets Bukkit print the plugin.yml
     * usage. Every /build path returns true.
     */
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("build")) {
        if (s.hasPermission("buildtoggle.command")) {
            if (args.length == 0) {
                s.sendMessage(color("&8&m           &6&l BuildToggle &fv" + getDescription().getVersion() + "&8 &m           &r"));
                s.sendMessage(" ");
                s.sendMessage(color("&f    Commands:"));
                s.sendMessage(color("&8 - &6/build [toggle/reload]"));
                s.sendMessage(" ");
                s.sendMessage(color("&f   Developer: &6ExampleDev"));
                s.sendMessage(color("&f   Thanks for using the plugin!"));
                s.sendMessage(color("&8&m                                        "));
                return true;
            } else if (args.length == 1) {
                if (args[0].equalsIgnoreCase("toggle")) {
                    if (!s.hasPermission("buildtoggle.toggle")) {
                        s.sendMessage(color(noPermission));
                        return true;
                    } else if (getConfig().getBoolean("build.mode")) {
                        // Saving before reloading keeps the in-memory config equal to the file on
                        // disk.
                        getConfig().set("build.mode", false);
                        saveConfig();
                        reloadConfig();
                        s.sendMessage(color(buildOff));
                        return true;
                    } else {
                        getConfig().set("build.mode", true);
                        saveConfig();
                        reloadConfig();
                        s.sendMessage(color(buildOn));
                        return true;
                    }
                } else if (args[0].equalsIgnoreCase("reload")) {
                    if (!s.hasPermission("buildtoggle.reload")) {
                        s.sendMessage(color(noPermission));
                        return true;
                    } else {
                        // Only the config object is reloaded; the cached message fields keep their
                        // old text.
                        s.sendMessage(color(reloadingConfig));
                        reloadConfig();
                        s.sendMessage(color(configReloaded));
                        return true;
                    }
                }
                // Reached when the single argument is neither toggle nor reload. For example,
                // /build foo sends the usage text with %command% replaced by build.
                s.sendMessage(color(usage).replaceAll("%command%", label));
                return true;
            } else {
                s.sendMessage(color(usage).replaceAll("%command%", label));
                return true;
            }
        } else {
            s.sendMessage(color(noPermission));
            return true;
        }
        }
        return false;
    }

    public String color(String msg) {
        // Turns & codes into Minecraft colour codes, so "&6Hi" becomes gold "Hi".
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}

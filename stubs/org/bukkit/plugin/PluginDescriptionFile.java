// Bukkit API stand-in: the name and version that plugin.yml gives.
package org.bukkit.plugin;

public record PluginDescriptionFile(String getName, String getVersion) {
}

// Bukkit API stand-in.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Keeps the code letter's case and ignores x, unlike Bukkit, which lowercases the letter
        // and also accepts x.
        return text.replaceAll("(?i)" + Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-or])", "\u00a7$1");
    }
}

/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit;

public enum ChatColor {
    BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), DARK_PURPLE('5'), GOLD('6'), GRAY('7'),
    DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), LIGHT_PURPLE('d'), YELLOW('e'), WHITE('f');

    public static final char COLOR_CHAR = '\u00A7';
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return new String(new char[] { COLOR_CHAR, code });
    }

    /** Removes every colour and format code from the text. */
    public static String stripColor(String input) {
        return input == null ? null : input.replaceAll(COLOR_CHAR + "[0-9a-fA-Fk-oK-OrR]", "");
    }
}

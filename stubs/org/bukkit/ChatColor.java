// Stand-in for the Bukkit API: chat colours.
package org.bukkit;

public enum ChatColor {
    DARK_RED('4'), GOLD('6'), BLUE('9'), GREEN('a'), RED('c'), YELLOW('e'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}

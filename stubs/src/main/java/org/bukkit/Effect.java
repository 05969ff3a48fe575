/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit;

public enum Effect {
    GHAST_SHOOT, SMOKE
}

/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit;

/** Static access to the running stand-in server. */
public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    public static Server getServer() {
        return server;
    }

    /** Set by the stand-in server when it starts; a restart replaces it. */
    public static void setServer(Server s) {
        server = s;
    }

    public static String getBukkitVersion() {
        return Server.BUKKIT_VERSION;
    }

    public static World getWorld(String name) {
        return server.getWorld(name);
    }
}

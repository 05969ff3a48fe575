/* Stand-in for the Shield region plugin (cannot be had here), as MobCatcher imports it: it holds one API object. */
package com.malikk.shield;

import org.bukkit.plugin.java.JavaPlugin;

public class Shield extends JavaPlugin {
    private final ShieldAPI api = new ShieldAPI();

    public ShieldAPI getAPI() {
        return api;
    }
}

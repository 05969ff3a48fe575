/* Stand-in for the Spout plugin (cannot be had here): its presence is what the plugin looks for. */
package org.getspout.spout;

import org.bukkit.plugin.java.JavaPlugin;

public class Spout extends JavaPlugin {
}

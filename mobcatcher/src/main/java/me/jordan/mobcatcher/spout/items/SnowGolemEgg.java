/*
 * Registers the "Spawn Snow Golem" custom Spout item with its texture and keeps the id Spout
 * assigns it in customId.
 */
package me.jordan.mobcatcher.spout.items;

import me.jordan.mobcatcher.MobCatcher;

import org.bukkit.plugin.Plugin;
import org.getspout.spoutapi.material.item.GenericCustomItem;

public class SnowGolemEgg extends GenericCustomItem {
	MobCatcher plugin;
	public int customId = 0;

	public SnowGolemEgg(Plugin plugin) {
		super(plugin, "Spawn Snow Golem", "https://textures.example/MobCatcher/Textures/SnowGolem%20Egg.png");
		// Must come before setStackable, which reads this plugin's config; the cast throws
		// ClassCastException for any other plugin.
		this.plugin = (MobCatcher) plugin;
		customId = getCustomId();
		setStackable();
	}

	private void setStackable() {
		if (plugin.getConfig().getBoolean("SaveDataAndRemoveStackability")){
			setStackable(true);
		} else {
			setStackable(false);
		}
	}
}

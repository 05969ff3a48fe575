/*
 * Registers the "Spawn Enderdragon" custom Spout item with its texture and keeps the id Spout
 * assigns it in customId.
 */
package me.jordan.mobcatcher.spout.items;

import me.jordan.mobcatcher.MobCatcher;

import org.bukkit.plugin.Plugin;
import org.getspout.spoutapi.material.item.GenericCustomItem;

public class EnderdragonEgg extends GenericCustomItem {
	MobCatcher plugin;
	public int customId = 0;

	public EnderdragonEgg(Plugin plugin) {
		super(plugin, "Spawn Enderdragon", "https://textures.example/MobCatcher/Textures/Enderdragon%20Egg.png");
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

/*
 * Converts between plain spawn-egg item stacks and five custom Spout egg items. The constructor
 * queues the egg textures for pre-login download, registers one item of each kind and records
 * their custom ids. replaceEgg then swaps an egg for a custom one by its durability value,
 * isCustomEgg recognises the custom items, and getEntityTypeId maps a custom item back to a
 * numeric value.
 */
package me.jordan.mobcatcher.spout;

import java.util.HashSet;

import me.jordan.mobcatcher.MobCatcher;
import me.jordan.mobcatcher.spout.items.EnderdragonEgg;
import me.jordan.mobcatcher.spout.items.IronGolemEgg;
import me.jordan.mobcatcher.spout.items.SnowGolemEgg;
import me.jordan.mobcatcher.spout.items.TameOcelotEgg;
import me.jordan.mobcatcher.spout.items.TameWolfEgg;

import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.getspout.spoutapi.SpoutManager;
import org.getspout.spoutapi.inventory.SpoutItemStack;

public class SpoutListener implements Listener {

	MobCatcher plugin;

	SnowGolemEgg snowGolem = null;
	IronGolemEgg ironGolem = null;
	EnderdragonEgg enderdragon = null;
	TameWolfEgg tameWolf = null;
	TameOcelotEgg tameOcelot = null;

	/**
	 * Holds each egg's custom id as a Short, so the lookup in isCustomEgg, which passes a short
	 * durability, boxes to the same type and can match.
	 */
	HashSet<Short> itemIds = new HashSet<Short>();

	public SpoutListener(MobCatcher instance) {

		plugin = instance;

		SpoutManager.getFileManager().addToPreLoginCache(plugin, "https://textures.example/MobCatcher/Textures/SnowGolem%20Egg.png");
		SpoutManager.getFileManager().addToPreLoginCache(plugin, "https://textures.example/MobCatcher/Textures/IronGolem%20Egg.png");
		SpoutManager.getFileManager().addToPreLoginCache(plugin, "https://textures.example/MobCatcher/Textures/Enderdragon%20Egg.png");
		SpoutManager.getFileManager().addToPreLoginCache(plugin, "https://textures.example/MobCatcher/Textures/TameWolf%20Egg.png");
		SpoutManager.getFileManager().addToPreLoginCache(plugin, "https://textures.example/MobCatcher/Textures/Cat%20Egg.png");

		snowGolem = new SnowGolemEgg(plugin);
		ironGolem = new IronGolemEgg(plugin);
		enderdragon = new EnderdragonEgg(plugin);
		tameWolf = new TameWolfEgg(plugin);
		tameOcelot = new TameOcelotEgg(plugin);

		itemIds.add((short) snowGolem.customId);
		itemIds.add((short) ironGolem.customId);
		itemIds.add((short) enderdragon.customId);
		itemIds.add((short) tameWolf.customId);
		itemIds.add((short) tameOcelot.customId);

	}

	/**
	 * Chooses the egg by the stack's durability and keeps its amount. For example, durability 99
	 * with amount 3 becomes three iron golem eggs; any other durability returns the given stack
	 * itself.
	 */
	@SuppressWarnings("deprecation")
	public ItemStack replaceEgg(ItemStack itemStack) {

		int dura = itemStack.getDurability();

		SpoutItemStack stack = null;

		switch (dura) {
		case 97:
			stack = new SpoutItemStack(snowGolem, itemStack.getAmount());
			break;
		case 99:
			stack = new SpoutItemStack(ironGolem, itemStack.getAmount());
			break;
		case 63:
			stack = new SpoutItemStack(enderdragon, itemStack.getAmount());
			break;
		case 100:
			stack = new SpoutItemStack(tameWolf, itemStack.getAmount());
			break;
		case 101:
			stack = new SpoutItemStack(tameOcelot, itemStack.getAmount());
			break;
		}

		return stack != null ? stack : itemStack;
	}

	public boolean isCustomEgg(ItemStack item) {
		// Any exception while wrapping or reading the item counts as not a custom egg.
		try {
			SpoutItemStack spoutItem = new SpoutItemStack(item);
			if (spoutItem.isCustomItem() && itemIds.contains(spoutItem.getDurability())) {
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	/**
	 * Reverses replaceEgg by comparing the durability with each stored custom id. The 100 and 101
	 * that replaceEgg reads come back here as 95 and 98, and an unmatched value gives 0.
	 */
	@SuppressWarnings("deprecation")
	public short getEntityTypeId(ItemStack item) {
		int dura = item.getDurability();
		if (dura == snowGolem.customId) {
			return 97;
		} else if (dura == ironGolem.customId) {
			return 99;
		} else if (dura == enderdragon.customId) {
			return 63;
		} else if (dura == tameWolf.customId) {
			return 95;
		} else if (dura == tameOcelot.customId) {
			return 98;
		}
		return 0;
	}

}

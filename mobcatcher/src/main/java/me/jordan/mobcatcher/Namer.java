package me.jordan.mobcatcher;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps an egg's ID and its description in the item's lore. The ID is the first lore line, so a copy of the stack
 * keeps it and a stack built from type, amount and durability has none.
 */
public class Namer {

	private static final String ID_PREFIX = ChatColor.DARK_GRAY + "ID: ";

	/**
	 * Replaces any ID the item had.
	 */
	public static ItemStack setID(ItemStack item, int id) {
		ItemMeta meta = item.getItemMeta();
		List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<String>();
		if (getID(item) != 0) lore.remove(0);
		lore.add(0, ID_PREFIX + id);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	public static ItemStack addLore(ItemStack item, String line) {
		ItemMeta meta = item.getItemMeta();
		List<String> lore = meta.hasLore() ? meta.getLore() : new ArrayList<String>();
		lore.add(line);
		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * 0 when the item has no ID.
	 */
	public static int getID(ItemStack item) {
		if (!item.hasItemMeta() || !item.getItemMeta().hasLore()) return 0;
		String first = item.getItemMeta().getLore().get(0);
		if (!first.startsWith(ID_PREFIX)) return 0;
		try {
			return Integer.parseInt(first.substring(ID_PREFIX.length()));
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}

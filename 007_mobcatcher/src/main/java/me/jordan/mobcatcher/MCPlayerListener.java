/*
 * Handles three Bukkit events for spawn eggs, with all of them sharing
 * plugin.captureEvent.mobList. When a survival player selects an egg and
 * SaveDataAndRemoveStackability is true, getEggID reads the ID from a marker enchantment and the
 * matching record is turned into a chat line by the small text helpers. If there is no ID or no
 * matching record, basicName names the mob from the egg's durability. When an egg despawns, its
 * record is removed from the set. Eggs carrying the marker level are blocked from pickup.
 */
package me.jordan.mobcatcher;

import java.util.HashSet;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ItemDespawnEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemStack;

public class MCPlayerListener implements Listener{ 
	MobCatcher plugin;
	public MCPlayerListener(MobCatcher instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onItemHeldChange(PlayerItemHeldEvent event) {
		ItemStack item = event.getPlayer().getInventory().getItem(event.getNewSlot());
		Player p = event.getPlayer();
		GameMode gm = p.getGameMode();
		if (item != null) {
			if (item.getType() == Material.MONSTER_EGG && (gm == GameMode.SURVIVAL) && plugin.getConfig().getBoolean("SaveDataAndRemoveStackability") == true) {
				HashSet<MCMobData> tempMobList = plugin.captureEvent.mobList;
				// ID 0 means neither marker enchantment is present, so no record can exist.
				if (getEggID(item) != 0) {
					try {
						// The first record with a matching ID wins, and every branch returns, so
						// basicName below runs only when nothing matched.
						for(MCMobData mob : tempMobList) {
							if (mob.ID == getEggID(item)) {
								if (mob.mobType.equalsIgnoreCase("Sheep")) {
									// Example: sheared true, age -1 and color "WHITE" give
									// "sheared Baby white Sheep".
									p.sendMessage(String.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + "%s%s%s Sheep", sheared(mob.sheared), age(mob.age), mob.color.toLowerCase()));
									return;
								}
								else if (mob.mobType.equalsIgnoreCase("Wolf")) {
									// Example: tamer equals the viewer's name, isAngry false and
									// age 0 give "Tame " + "" + "" + "Wolf", which is "Tame Wolf".
									p.sendMessage(String.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + "%s%s%sWolf", tame(p, mob.tamer), angry(mob.isAngry), age(mob.age)));
									return;
								}
								else if (mob.mobType.equalsIgnoreCase("Ocelot") || (mob.mobType.equalsIgnoreCase("Cat"))) {  
									// Example: type 1 and age -1 give "Black Kitten"; type 0 as an
									// adult gives just "Ocelot ".
									p.sendMessage(String.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + "%s%s", catName(mob.type), catAge(mob.age, mob.type)));
									return;
								}
								else if (mob.mobType.equalsIgnoreCase("Villager")) {
									// Example: age -1 and prof 4 give "Baby Butcher Villager".
									p.sendMessage(String.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + "%s%sVillager", age(mob.age), prof(mob.prof)));
									return;
								}
								else if (mob.mobType.equalsIgnoreCase("Cow") || (mob.mobType.equalsIgnoreCase("Pig")) || (mob.mobType.equalsIgnoreCase("Chicken")) || (mob.mobType.equalsIgnoreCase("MooShroom"))) {
									p.sendMessage(String.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + "%s%s", age(mob.age), mob.mobType));
									return;
								}
								else if (mob.mobType.equalsIgnoreCase("Creeper")) {
									// Any stored creeper record is shown this way, whatever its
									// other fields hold.
									p.sendMessage(String.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + "Supercharged Creeper"));
									return;
								}
								else {
									p.sendMessage(String.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + mob.mobType));
									return;
								}
							}
						}
						// No stored data for this egg: fall back to the plain mob name
						basicName(p, item);
					} catch (Exception e) {
						return;
					}
				}
				else {
					basicName(p, item);
				}
			}
		}
	}
	@EventHandler
	public void onItemDespawn(ItemDespawnEvent event) {
		ItemStack eggItem = event.getEntity().getItemStack();
		if (eggItem.getType() == Material.MONSTER_EGG) {
			// Only eggs with a nonzero marker ID can have a record to delete.
			if (getEggID(eggItem) != 0) {
				deleteMobData(getEggID(eggItem));
			}
			
		}
	}
	@EventHandler
	public void onItemPickup(PlayerPickupItemEvent event) {
		ItemStack item = event.getItem().getItemStack();
		// Eggs marked with knockback level 69 cannot be picked up
		if (item.getType() == Material.MONSTER_EGG && (item.getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 69)) {
			event.setCancelled(true);
		}
	}

	/**
	 * Removes at most one record, the first one whose ID matches, and on an exception it calls
	 * itself again with the same ID.
	 */
	public void deleteMobData(int ID) {
		HashSet<MCMobData> tempMobList = plugin.captureEvent.mobList;
		try {
			for (MCMobData mob : tempMobList) {
				if (mob.ID == ID) {
					// It returns right after the removal, because moving on in the for-each after
					// changing the HashSet would throw ConcurrentModificationException.
					plugin.captureEvent.mobList.remove(mob);
					return;
				}
			}
		} catch (Exception e) {
			deleteMobData(ID);
		}
	}
	
	// The stored mob ID is kept as the level of a marker enchantment on the egg
	public int getEggID(ItemStack eggItem){
		int ID = 0;
		// DIG_SPEED is checked first, so if an egg has both enchantments, its level wins.
		if (eggItem.containsEnchantment(Enchantment.DIG_SPEED)) {
			ID = (int)eggItem.getEnchantmentLevel(Enchantment.DIG_SPEED);
		}
		else if (eggItem.containsEnchantment(Enchantment.ARROW_DAMAGE)) {
			ID = (int) eggItem.getEnchantmentLevel(Enchantment.ARROW_DAMAGE); 
		}
		return ID;
	}
	
	/**
	 * A negative age means a baby; the trailing space lets the result sit directly in front of the
	 * next word.
	 */
	public String age(int age) {
		String ageS = "";
		if (age < 0) ageS = "Baby ";
		return ageS;
	}
	/**
	 * For an adult, type 0 gives an empty string, so catName's "Ocelot " stands alone; any other
	 * type adds "Cat".
	 */
	public String catAge(int age, int type) {
		String ageS = "";
		if (age < 0) {
			ageS = "Kitten";
		}
		else {
			if (type == 0) {
				ageS = "";
			}
			else {
				ageS = "Cat";
			}
		}
		return ageS;
	}
	
	public String sheared(boolean s) {
		String sheared = "";
		if (s == true) {
			sheared = "sheared ";
		}
		return sheared;
	}
	
	public String angry(boolean angry) {
		String angryS = "";
		if (angry == true) {
			angryS = "Angry ";
		}
		return angryS;
	}
	
	/**
	 * The tamer is compared with the literal text "null" to mark a wild mob, so the argument
	 * itself must be a non-null String.
	 */
	public String tame(Player p, String tamer) {
		String name = "";
		if (tamer.equalsIgnoreCase("null")) {
			name = "wild ";
		}
		else if (tamer.equalsIgnoreCase(p.getName())) {
			name = "Tame ";
		}
		else {
			name = tamer + "'s ";
		}
		return name;
	}
	
	/**
	 * Same rules as tame, except that the viewer's own animal gets no prefix.
	 */
	public String tameCat(Player p, String tamer) {
		String name = "";
		if (tamer.equalsIgnoreCase("null")) {
			name = "wild ";
		}
		else if (tamer.equalsIgnoreCase(p.getName())) {
			name = "";
		}
		else {
			name = tamer + "'s ";
		}
		return name;
	}
	
	/**
	 * Any value outside 0 to 3 falls back to "Ocelot ".
	 */
	public String catName(int i) {
		String name = "";
		if (i == 0) {
			name = "Ocelot ";
		}
		else if (i == 1) {
			name = "Black ";
		}
		else if (i == 2) {
			name = "Orange ";
		}
		else if (i == 3) {
			name = "Siamese ";
		}
		else {
			name = "Ocelot ";
		}
		return name;
	}
	
	/**
	 * Any value outside 0 to 4 gives an empty string, so the line reads only "Villager".
	 */
	public String prof(int i) {
		String name = "";
		if (i == 0) {
			name = "Farmer ";
		}
		else if (i == 1) {
			name = "Librarian ";
		}
		else if (i == 2) {
			name = "Priest ";
		}
		else if (i == 3) {
			name = "Blacksmith ";
		}
		else if (i == 4) {
			name = "Butcher ";
		}
		else {
			name = "";
		}
		return name;
	}
	/**
	 * Durability values not listed in the switch leave mob null, and string concatenation then
	 * prints "null".
	 */
	public void basicName(Player p, ItemStack item) {
		short id = item.getDurability();
		String mob = null;
		switch(id) { 
		case 50:mob = "Creeper"; break;
		case 51: mob = "Skeleton"; break;
		case 52: mob = "Spider"; break;
		case 54: mob = "Zombie"; break;
		case 55: mob = "Slime"; break;
		case 56: mob = "Ghast"; break;
		case 57: mob = "Pig Zombie"; break;
		case 58: mob = "Enderman"; break;
		case 59: mob = "Cave Spider"; break;
		case 60: mob = "Silverfish"; break;
		case 61: mob = "Blaze"; break;
		case 62: mob = "Magma Cube"; break;
		case 63: mob = "Enderdragon"; break;
		case 90: mob = "Pig"; break;
		case 91: mob = "Sheep"; break;
		case 92: mob = "Cow"; break;
		case 93: mob = "Chicken"; break;
		case 94: mob = "Squid"; break;
		case 95: mob = "Wolf"; break;
		case 96: mob = "Mooshroom"; break;
		case 97: mob = "Snow Golem"; break;
		case 98: mob = "Ocelot"; break;
		case 99: mob = "Iron Golem"; break;
		case 120: mob = "Villager"; break;
		}
		p.sendMessage(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + mob);
	}
}

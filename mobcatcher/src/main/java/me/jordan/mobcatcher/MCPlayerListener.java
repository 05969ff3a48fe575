/*
 * Handles player and item events for spawn eggs whose captured mob data is held in the plugin's
 * captureEvent.mobList. Switching the held slot to such an egg sends a description built from the
 * stored MCMobData, or a name derived from the egg itself if that fails. When an egg item
 * despawns, its record is dropped from the list, and marked eggs cannot be picked up. Eggs are
 * recognised by the MONSTER_EGG material or, when plugin.spoutListener is set, by its isCustomEgg
 * check, and getEggID links an egg to its record. The small string helpers supply the word
 * fragments, most with a trailing space, that the messages join together.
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

public class MCPlayerListener implements Listener {
	MobCatcher plugin;

	public MCPlayerListener(MobCatcher plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onItemHeldChange(PlayerItemHeldEvent event) {
		// Reads the stack in the slot being switched to, not the one previously held.
		ItemStack item = event.getPlayer().getInventory().getItem(event.getNewSlot());
		Player player = event.getPlayer();
		GameMode gm = player.getGameMode();

		// The description appears only in survival mode, when SaveDataAndRemoveStackability is on
		// and the PluginEnabled flag for the player's world is true.
		if (item != null && (item.getType() == Material.MONSTER_EGG || (plugin.spoutListener != null && plugin.spoutListener.isCustomEgg(item))) && gm == GameMode.SURVIVAL && plugin.getConfig().getBoolean("SaveDataAndRemoveStackability") && plugin.getConfig().getBoolean("PluginEnabled." + player.getWorld().getName())) {
			//Get most up to date mobList
			HashSet<MCMobData> tempMobList = this.plugin.captureEvent.mobList;

			// An ID of 0 means the egg has no link to stored data, so the lookup is skipped and
			// only the basic name is sent.
			if (this.getEggID(item) != 0) {
				try {
					for (MCMobData mob : tempMobList) {
						// mobType picks the message layout; for example, a sheared baby sheep with
						// color WHITE prints "Sheared Baby white Sheep", and unlisted types print
						// only their type name.
						if (mob.ID == this.getEggID(item)) {
							//Sheep
							if (mob.mobType.equalsIgnoreCase("Sheep"))
								player.sendMessage(String.format(ChatColor.YELLOW
										+ "Mob: " + ChatColor.WHITE + "%s%s%s Sheep", this.sheared(mob.sheared), this.age(mob.age), mob.color.toLowerCase()));
							//Wolf
							else if (mob.mobType.equalsIgnoreCase("Wolf"))
								player.sendMessage(String.format(ChatColor.YELLOW
										+ "Mob: " + ChatColor.WHITE + "%s%s%sWolf", this.tame(player, mob.tamer), this.angry(mob.isAngry), this.age(mob.age)));
							//Ocelot
							else if (mob.mobType.equalsIgnoreCase("Ocelot") || mob.mobType.equalsIgnoreCase("Cat"))
								player.sendMessage(String.format(ChatColor.YELLOW
										+ "Mob: " + ChatColor.WHITE + "%s%s%s", this.tameOcelot(mob.tamer, mob.type), this.catName(mob.type), this.catAge(mob.age, mob.type)));
							//Villager
							else if (mob.mobType.equalsIgnoreCase("Villager"))
								player.sendMessage(String.format(ChatColor.YELLOW
										+ "Mob: " + ChatColor.WHITE + "%s%sVillager", this.age(mob.age), this.prof(mob.prof)));
							//Cows
							else if (mob.mobType.equalsIgnoreCase("Cow") || mob.mobType.equalsIgnoreCase("Chicken") || mob.mobType.equalsIgnoreCase("MooShroom"))
								player.sendMessage(String.format(ChatColor.YELLOW
										+ "Mob: " + ChatColor.WHITE + "%s%s", this.age(mob.age), mob.mobType));
							//Creeper
							else if (mob.mobType.equalsIgnoreCase("Creeper"))
								player.sendMessage(String.format(ChatColor.YELLOW
										+ "Mob: " + ChatColor.WHITE + "%sCreeper", this.getCharged(mob.isCharged)));
							//Pig
							else if (mob.mobType.equalsIgnoreCase("Pig"))
								player.sendMessage(String.format(ChatColor.YELLOW
										+ "Mob: " + ChatColor.WHITE + "%s%sPig", this.age(mob.age), this.saddled(mob.isSaddled)));
							else
								player.sendMessage(String
										.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + mob.mobType));
							// Returning here keeps basicName from sending a second message; when
							// no record matches, the loop ends and basicName runs instead.
							return;
						}
					}
				} catch (Exception e) {
					// Any exception while building the message, such as a field this mob's
					// constructor left null, falls back to basicName below.
				}
			}
			// Reached when the ID is 0, when no record matched, or when building the detailed
			// message threw.
			this.basicName(player, item);
		}
		return;
	}

	// Removal of mob data when egg expires/despawns.
	@EventHandler
	public void onItemDespawn(ItemDespawnEvent event) {
		ItemStack item = event.getEntity().getItemStack();

		// Only eggs with a non-zero ID have a record to remove.
		if ((item.getType() == Material.MONSTER_EGG || (this.plugin.spoutListener != null && this.plugin.spoutListener.isCustomEgg(item))) && this.getEggID(item) != 0)
			this.deleteMobData(this.getEggID(item));

		return;
	}

	// Cancels pickup if item is a MobCatcher egg.
	@EventHandler
	public void onItemPickup(PlayerPickupItemEvent event) {
		ItemStack item = event.getItem().getItemStack();

		// An ARROW_KNOCKBACK level of exactly 69 is the marker checked here; other eggs are picked
		// up normally.
		if ((item.getType() == Material.MONSTER_EGG || (this.plugin.spoutListener != null && this.plugin.spoutListener.isCustomEgg(item))) && item.getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 69)
			event.setCancelled(true);

		return;
	}

	public void deleteMobData(int ID) {
		//Remove mob from mobList
		HashSet<MCMobData> tempMobList = this.plugin.captureEvent.mobList;
		// Any exception during the scan restarts the whole search by calling deleteMobData again
		// with the same ID.
		try {
			for (MCMobData mob : tempMobList) {
				// Removes the first match and returns at once, so the for-each never continues
				// over the set it just changed.
				if (mob.ID == ID) {
					this.plugin.captureEvent.mobList.remove(mob);
					return;
				}
			}
		} catch (Exception e) {	deleteMobData(ID); }
		return;
	}

	// Getting the egg ID from enchantment, otherwise from the Namer.
	public int getEggID(ItemStack eggItem) {
		// DIG_SPEED is checked before ARROW_DAMAGE, so an egg with both yields the DIG_SPEED
		// level; with neither, Namer.getID decides.
		if (eggItem.containsEnchantment(Enchantment.DIG_SPEED))
			return eggItem.getEnchantmentLevel(Enchantment.DIG_SPEED);
		else if (eggItem.containsEnchantment(Enchantment.ARROW_DAMAGE))
			return eggItem.getEnchantmentLevel(Enchantment.ARROW_DAMAGE);
		else
			return Namer.getID(eggItem);
	}

	public String getCharged(boolean charged) {
		if (charged)
			return ("Supercharged ");
		return ("");
	}

	/**
	 * A negative age counts as a baby; zero or positive adds nothing.
	 */
	public String age(int age) {
		if (age >= 0)
			return ("");
		return ("Baby ");
	}
	
	/**
	 * Gives "" for an adult of type 0, "Cat" for an adult of any other type and "Kitten" for a
	 * negative age; in the Ocelot message a tamed adult of type 2 yields "" + "Orange " + "Cat" =
	 * "Orange Cat".
	 */
	public String catAge(int age, int type) {
		if (age >= 0)
			if(type == 0)
				return "";
			else
				return "Cat";
		return ("Kitten");
	}

	public String saddled(boolean saddled) {
		if (saddled)
			return ("Saddled ");
		return ("");
	}
	
	public String sheared(boolean sheared) {
		if (sheared)
			return ("Sheared ");
		return ("");
	}
	
	public String angry(boolean angry) {
		if(angry)
			return ("Angry ");
		return "";
	}
	
	/**
	 * Only the literal text "null" counts as wild and any other name gives "Tame "; a tamer field
	 * left null throws here, and the caller's catch then falls back to the basic name.
	 */
	public String tame(Player player, String tamer) {
		if(tamer.equalsIgnoreCase("null"))
			return "Wild ";
		return "Tame ";
	}
	
	public String tameOcelot(String tamer, int type) {
		// "Tame " is added only for a tamed mob of type 0; for other types the words from catName
		// and catAge make up the whole message.
		if(!tamer.equalsIgnoreCase("null") && type == 0)
			return "Tame ";
		return "";
	}
	
	/**
	 * Types 0 to 3 map to names, and any other value falls back to "Ocelot ".
	 */
	public String catName(int type) {
		if(type == 0)
			return "Ocelot ";
		else if(type == 1)
			return "Black ";
		else if(type == 2)
			return "Orange ";
		else if(type == 3)
			return "Siamese ";
		return "Ocelot ";
	}
	
	/**
	 * Type 0 gives "Normal" and every other value gives "Wither".
	 */
	public String skeleName(int type) {
		if(type == 0)
			return "Normal";
		else
			return "Wither";
	}
	
	/**
	 * Professions 0 to 4 are named, and any other value adds nothing.
	 */
	public String prof(int profession) {
		if(profession == 0)
			return ("Farmer ");
		else if(profession == 1)
			return ("Librarian ");
		else if(profession == 2)
			return ("Priest ");
		else if(profession == 3)
			return ("Blacksmith ");
		else if(profession == 4)
			return ("Butcher ");
		else
			return ("");
	}

	public void basicName(Player player, ItemStack item) {
		// The egg's durability selects the name; an id not listed in the switch leaves mob null,
		// and the message then reads "null".
		short id = item.getDurability();
		String mob = null;

		switch (id) {
		case 50:
			mob = "Creeper";
			break;
		case 51:
			mob = "Skeleton";
			break;
		case 52:
			mob = "Spider";
			break;
		case 54:
			mob = "Zombie";
			break;
		case 55:
			mob = "Slime";
			break;
		case 56:
			mob = "Ghast";
			break;
		case 57:
			mob = "Pig Zombie";
			break;
		case 58:
			mob = "Enderman";
			break;
		case 59:
			mob = "Cave Spider";
			break;
		case 60:
			mob = "Silverfish";
			break;
		case 61:
			mob = "Blaze";
			break;
		case 62:
			mob = "Magma Cube";
			break;
		case 63:
			mob = "Enderdragon";
			break;
		case 90:
			mob = "Pig";
			break;
		case 91:
			mob = "Sheep";
			break;
		case 92:
			mob = "Cow";
			break;
		case 93:
			mob = "Chicken";
			break;
		case 94:
			mob = "Squid";
			break;
		case 95:
			mob = "Wolf";
			break;
		case 96:
			mob = "Mooshroom";
			break;
		case 97:
			mob = "Snow Golem";
			break;
		case 98:
			mob = "Ocelot";
			break;
		case 99:
			mob = "Iron Golem";
			break;
		case 120:
			mob = "Villager";
			break;
		}

		// For custom eggs, the entity type id from spoutListener overrides the name for the five
		// ids below only; id 95, for example, gives "Tame Wolf", while other ids keep the name
		// chosen from the durability.
		if (this.plugin.spoutListener != null && this.plugin.spoutListener.isCustomEgg(item)) {
			id = this.plugin.spoutListener.getEntityTypeId(item);
			switch (id) {
			case 63:
				mob = "Enderdragon";
				break;
			case 95:
				mob = "Tame Wolf";
				break;
			case 97:
				mob = "Snow Golem";
				break;
			case 98:
				mob = "Cat";
				break;
			case 99:
				mob = "Iron Golem";
				break;
			}
		}
		player.sendMessage(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + mob);
		return;
	}
}

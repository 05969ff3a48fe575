package me.jordan.mobcatcher;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Bukkit listener that turns a player's hit on an enabled mob into a spawn egg, charging a
 * configured material cost.
 */
public class MCListener implements Listener {

	MobCatcher plugin;

	public MCListener(MobCatcher instance) {

		plugin = instance;
	}

	/**
	 * Every setting is read from the loaded config on each damage event, so a config reload takes
	 * effect on the next hit.
	 */
	@EventHandler
	public void OnEntityDamage(EntityDamageEvent event) {

		// Config values assigned to variables
		int CaptureItemid = plugin.getConfig().getInt("CaptureItem.ItemID");
		boolean UsedonCapture = plugin.getConfig().getBoolean("CaptureItem.UsedOnCapture");
		String MatName = plugin.getConfig().getString("Cost.ItemName");
		int MatID = plugin.getConfig().getInt("Cost.ItemID");
		int Amount = plugin.getConfig().getInt("Cost.Amount");
		
		boolean ZombiePigman = plugin.getConfig().getBoolean("Mob.ZombiePigman");
		boolean MagmaCube = plugin.getConfig().getBoolean("Mob.MagmaCube");
		boolean CaveSpider = plugin.getConfig().getBoolean("Mob.CaveSpider");
		boolean Creeper = plugin.getConfig().getBoolean("Mob.Creeper");
		boolean Skeleton = plugin.getConfig().getBoolean("Mob.Skeleton");
		boolean Spider = plugin.getConfig().getBoolean("Mob.Spider");
		boolean Zombie = plugin.getConfig().getBoolean("Mob.Zombie");
		boolean Slime = plugin.getConfig().getBoolean("Mob.Slime");
		boolean Ghast = plugin.getConfig().getBoolean("Mob.Ghast");
		boolean Enderman = plugin.getConfig().getBoolean("Mob.Enderman");
		// The config key must be spelled "Sliverfish" to toggle silverfish capture.
		boolean Sliverfish = plugin.getConfig().getBoolean("Mob.Sliverfish");
		boolean Blaze = plugin.getConfig().getBoolean("Mob.Blaze");
		boolean Pig = plugin.getConfig().getBoolean("Mob.Pig");
		boolean Sheep = plugin.getConfig().getBoolean("Mob.Sheep");
		boolean Cow = plugin.getConfig().getBoolean("Mob.Cow");
		boolean Chicken = plugin.getConfig().getBoolean("Mob.Chicken");
		boolean Squid = plugin.getConfig().getBoolean("Mob.Squid");
		boolean Wolf = plugin.getConfig().getBoolean("Mob.Wolf");
		boolean Mooshroom = plugin.getConfig().getBoolean("Mob.MooShroom");
		boolean Villager = plugin.getConfig().getBoolean("Mob.Villager");
		
		// This is where the code fires if the damage is caused by a entity damage
		if (event instanceof EntityDamageByEntityEvent) {

			// The cast is needed to reach getDamager(), which the plain damage event lacks.
			EntityDamageByEntityEvent e = (EntityDamageByEntityEvent) event;
			// It checks if the damage was caused by a player
			if (e.getDamager() instanceof Player) {
				Player player = (Player) e.getDamager();
				Entity entity = e.getEntity();
				//Checks if player is holding the item in hand that is used to catch entities
				if (player.getItemInHand().getTypeId() == CaptureItemid) {
					//Checks if the player has the required materials
					if (player.getInventory().contains(MatID, Amount)) {
						//Reduces the damage dealt by the catching hit
						event.setDamage(1);
						//Creates a EggItem
						ItemStack EggItem = new ItemStack(Material.MONSTER_EGG);
						// Stays null when no enabled mob matched, which the block below uses to
						// skip the capture.
						String justclicked = null;
						//This is a normal collection of if's and else if's set up to check
						//If the entity the player is attacking is in the list and enabled in the config
						if (entity instanceof PigZombie && ZombiePigman) {
							EggItem.setDurability((short) 57);
							justclicked = "Zombie Pigman";
						} else if (entity instanceof MushroomCow && Mooshroom) {
							EggItem.setDurability((short) 96);
							justclicked = "Mooshroom";
						} else if (entity instanceof MagmaCube && MagmaCube) {
							EggItem.setDurability((short) 62);
							justclicked = "Magma Cube";
						} else if (entity instanceof CaveSpider && CaveSpider) {
							EggItem.setDurability((short) 59);
							justclicked = "Cave Spider";
						} else if (entity instanceof Creeper && Creeper) {
							EggItem.setDurability((short) 50);
							justclicked = "Creeper";
						} else if (entity instanceof Skeleton && Skeleton) {
							EggItem.setDurability((short) 51);
							justclicked = "Skeleton";
						} else if (entity instanceof Spider && Spider) {
							EggItem.setDurability((short) 52);
							justclicked = "Spider";
						} else if (entity instanceof Zombie && Zombie) {
							EggItem.setDurability((short) 54);
							justclicked = "Zombie";
						} else if (entity instanceof Slime && Slime) {
							EggItem.setDurability((short) 55);
							justclicked = "Slime";
						} else if (entity instanceof Ghast && Ghast) {
							EggItem.setDurability((short) 56);
							justclicked = "Ghast";
						} else if (entity instanceof Enderman && Enderman) {
							EggItem.setDurability((short) 58);
							justclicked = "Enderman";
						} else if (entity instanceof Silverfish && Sliverfish) {
							EggItem.setDurability((short) 60);
							justclicked = "Silverfish";
						} else if (entity instanceof Blaze && Blaze) {
							EggItem.setDurability((short) 61);
							justclicked = "Blaze";
						} else if (entity instanceof Pig && Pig) {
							EggItem.setDurability((short) 90);
							justclicked = "Pig";
						} else if (entity instanceof Sheep && Sheep) {
							EggItem.setDurability((short) 91);
							justclicked = "Sheep";
						} else if (entity instanceof Cow && Cow) {
							EggItem.setDurability((short) 92);
							justclicked = "Cow";
						} else if (entity instanceof Chicken && Chicken) {
							EggItem.setDurability((short) 93);
							justclicked = "Chicken";
						} else if (entity instanceof Squid && Squid) {
							EggItem.setDurability((short) 94);
							justclicked = "Squid";
						} else if (entity instanceof Wolf && Wolf) {
							EggItem.setDurability((short) 95);
							justclicked = "Wolf";
						} else if (entity instanceof Villager && Villager) {
							EggItem.setDurability((short) 120);
							justclicked = "Villager";
						} else {
							player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "This mob type is not able to be captured.");
						}
						//If a mob was matched above, this fires
						if (justclicked != null) {
							//Sets slot to an empty slot
							int slot = player.getInventory().firstEmpty();
							//If there is a empty slot found it captures the mob correctly
							if (slot >= 0 && slot <= 35) {
								// The amount stays 0 unless UsedOnCapture is true, and 1 removes a
								// single capture item.
								int Used = 0;
								//Checks if the catching item is to be removed from inventory or not
								if (UsedonCapture == true) {
									Used = 1;
								}
								//Removes the catching item from inventory if enabled in config
								player.getInventory().removeItem(new ItemStack(CaptureItemid, Used));
								//Removes the required materials from inventory
								player.getInventory().removeItem(new ItemStack(MatID, Amount));
								//Removes the entity from the world
								entity.remove();
								//Adds the egg to inventory
								player.getInventory().setItem(slot, EggItem);
								//Confirms the process by notifying the player
								player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + justclicked + " successfully captured!");
							} else {
							
								//Notifies player that the entity cannot be captured due to full inventory
								player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + " There is no room for this " + justclicked + " in your inventory!");
								
							}
						}
					//If player does not have enough of the required materials it notifies the player
					} else {
						// MatName is used only in this message; the check and removal go by MatID.
						player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You do not have the required Materials.");
						player.sendMessage(ChatColor.BLUE + "     Requires: " + Amount + " " + MatName);
					}
				}
			}
		}
	}

}

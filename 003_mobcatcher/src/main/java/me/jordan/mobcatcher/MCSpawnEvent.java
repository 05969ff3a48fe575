/*
 * Handles a survival-mode player right-clicking a block with a monster egg in a world enabled in
 * config. A click on a sign is cancelled. A click on any listed interactive block returns early
 * without further action. Otherwise the egg's durability selects a mob name for a chat message,
 * and, if configured, one capture item is added to the player's inventory.
 */
package me.jordan.mobcatcher;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class MCSpawnEvent implements Listener
{
	MobCatcher plugin;
	
	public MCSpawnEvent(MobCatcher instance)
	{
		this.plugin = instance;
	}

	@EventHandler
	public void onPlayerInteractEvent(PlayerInteractEvent event)
	{
		String mob = null;
		Player player = event.getPlayer();
		GameMode playermode = player.getGameMode();
		short eggEntity = player.getItemInHand().getDurability();
		// Built on every interact event, before any check, from the configured item id with a
		// stack size of one.
		ItemStack CaptItem = new ItemStack(plugin.getConfig().getInt("CaptureItem.ItemID"), 1);
			if (player.getItemInHand().getType() == Material.MONSTER_EGG && playermode == GameMode.SURVIVAL)
			{
				String world = player.getWorld().getName();
				// The action check comes first in the condition, so getClickedBlock below is
				// reached only for block clicks.
				if (plugin.getConfig().getBoolean("PluginEnabled." + world) == true && event.getAction() == Action.RIGHT_CLICK_BLOCK)
				{
					Material block = event.getClickedBlock().getType();
					if(block == Material.SIGN || block == Material.SIGN_POST)
					{
						// Cancelling blocks the egg from being used on a sign.
						event.setCancelled(true);
						return;
					}
					
					if (block == Material.BED || block == Material.BED_BLOCK || block == Material.BOAT || block == Material.BREWING_STAND ||
					   block == Material.BURNING_FURNACE || block == Material.CAULDRON || block == Material.CAULDRON_ITEM || block == Material.CHEST || block == Material.DIODE 
					   || block == Material.DIODE_BLOCK_OFF || block == Material.DIODE_BLOCK_ON || block == Material.DISPENSER || block == Material.ENCHANTMENT_TABLE
					   || block == Material.FENCE_GATE || block == Material.FIRE || block == Material.FURNACE || block == Material.IRON_DOOR || block == Material.IRON_DOOR_BLOCK
					   || block == Material.LEVER || block == Material.MINECART || block == Material.NOTE_BLOCK || block == Material.POWERED_MINECART || block == Material. WOOD_DOOR
					   || block == Material.TRAP_DOOR || block == Material.CAKE_BLOCK || block == Material.STONE_BUTTON || block == Material.STORAGE_MINECART || block == Material.WORKBENCH
					   || block == Material.WOODEN_DOOR || block == Material.PAINTING)
					{
						// Returning here leaves the event uncancelled and skips both the message
						// and the capture item, so the block's own interaction goes ahead.
						return;
					}
					// The egg's durability holds its mob type. Each listed value maps to a display
					// name used only in the message.
					if (eggEntity == 50)
					{
						mob = "Creeper";
					}
					else if (eggEntity == 51)
					{
						mob = "Skeleton";
					}
					else if (eggEntity == 52)
					{
						mob = "Spider";
					}
					else if (eggEntity == 54)
					{
						mob = "Zombie";
					}
					else if (eggEntity == 55)
					{
						mob = "Slime";
					}
					else if (eggEntity == 56)
					{
						mob = "Ghast";
					}
					else if (eggEntity == 57)
					{
						mob = "Pig Zombie";
					}
					else if (eggEntity == 58)
					{
						mob = "Enderman";
					}
					else if (eggEntity == 59)
					{
						mob = "Cave Spider";
					}
					else if (eggEntity == 60)
					{
						mob = "Silverfish";
					}
					else if (eggEntity == 61)
					{
						mob = "Blaze";
					}
					else if (eggEntity == 62)
					{
						mob = "Magma Cube";
					}
					else if (eggEntity == 90)
					{
						mob = "Pig";
					}
					else if (eggEntity == 91)
					{
						mob = "Sheep";
					}
					else if (eggEntity == 92)
					{
						mob = "Cow";
					}
					else if (eggEntity == 93)
					{
						mob = "Chicken";
					}
					else if (eggEntity == 94)
					{
						mob = "Squid";
					}
					else if (eggEntity == 95)
					{
						mob = "Wolf";
					}
					else if (eggEntity == 96)
					{
						mob = "Mooshroom";
					}
					else if (eggEntity == 120)
					{
						mob = "Villager";
					}
					else
					{
						// An unlisted value leaves mob null. For example, 53 gets this message and
						// no Spawned message, yet still reaches the capture item step below.
						player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "This is not a valid egg type");
					}
					
					if(mob != null)
					player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Spawned " + mob);
					
					// The item is returned for every egg click that gets past the block checks,
					// whether or not a mob name was found.
					if (plugin.getConfig().getBoolean("CaptureItem.ReturnedOnSpawn") == true)
					{
						player.getInventory().addItem(CaptItem);
						player.updateInventory();
					}
				}
			}
	}
}

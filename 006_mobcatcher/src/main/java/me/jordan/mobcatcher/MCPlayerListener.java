/*
 * Reacts to three events on spawn eggs, whether plain monster eggs or custom eggs from
 * spoutListener. When a survival player selects an egg whose enchantment level holds a nonzero ID,
 * it finds the MCMobData with that ID in plugin.captureEvent.mobList. It then messages a
 * description assembled by the small formatter methods, falling back to basicName, which names the
 * mob from the item's data value. When an egg despawns, its record is removed from the same set.
 * Picking up an egg with knockback level 69 is cancelled.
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

	/**
	 * Gives access to the config, the shared mobList and spoutListener, which the code null-checks
	 * before every use.
	 */
	MobCatcher plugin;
	
	public MCPlayerListener(MobCatcher instance){
		this.plugin = instance;
	}
	
	// When a player changes the item held in their hand------------------------------------------
	@EventHandler
	public void onItemHeldChange(PlayerItemHeldEvent event){
		// Sets the ItemStack to the item which the player has held (in inventory slot)
		ItemStack item = event.getPlayer().getInventory().getItem(event.getNewSlot());
		Player player = event.getPlayer();
		GameMode gm = player.getGameMode();
		
		// Runs only for a non-null egg in survival, with both config flags true. The second flag's
		// key includes the world name, e.g. world "world" reads "PluginEnabled.world".
		if(item != null && (item.getType() == Material.MONSTER_EGG || (plugin.spoutListener != null && plugin.spoutListener.isCustomEgg(item))) && gm == GameMode.SURVIVAL && ((plugin.getConfig().getBoolean("SaveDataAndRemoveStackability")) && (plugin.getConfig().getBoolean("PluginEnabled." + player.getWorld().getName())))) {
			// Holds the same set object as captureEvent, so any removal elsewhere is seen here.
			HashSet<MCMobData> tempMobList = plugin.captureEvent.mobList;
			
			// An ID of 0 means the egg carries no stored data, so only basicName runs.
			if(getEggID(item) != 0){
				try{
					// Linear scan. The first record with a matching ID answers, and every branch
					// returns.
					for(MCMobData mob : tempMobList){
						if(mob.ID == getEggID(item)){
							if(mob.mobType.equalsIgnoreCase("Sheep")){
								// Example: sheared, age -1, color "WHITE" gives "Sheared Baby
								// white Sheep".
								player.sendMessage(String.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + "%s%s%s Sheep", sheared(mob.sheared), age(mob.age), mob.color.toLowerCase()));
								return;
							}else if(mob.mobType.equalsIgnoreCase("Wolf")){
								// Example: tamer "null", angry, adult gives "Wild Angry Wolf".
								player.sendMessage(String.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + "%s%s%sWolf", tame(player, mob.tamer), angry(mob.isAngry), age(mob.age)));
								return;
							}else if(mob.mobType.equalsIgnoreCase("Ocelot") || mob.mobType.equalsIgnoreCase("Cat")){
								// Example: type 2, adult, any tamer gives "Orange Cat", because
								// tameOcelot adds nothing for types other than 0.
								player.sendMessage(String.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + "%s%s%s", tameOcelot(mob.tamer, mob.type) ,catName(mob.type), catAge(mob.age, mob.type)));
								return;
							}else if(mob.mobType.equalsIgnoreCase("Villager")){
								// Example: prof 1, age -1 gives "Baby Librarian Villager".
								player.sendMessage(String.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + "%s%sVillager", age(mob.age), prof(mob.prof)));
								return;
							}else if(mob.mobType.equalsIgnoreCase("Cow") || mob.mobType.equalsIgnoreCase("Chicken") || mob.mobType.equalsIgnoreCase("MooShroom")){
								player.sendMessage(String.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + "%s%s", age(mob.age), mob.mobType));
								return;
							}else if(mob.mobType.equalsIgnoreCase("Creeper")){
								player.sendMessage(String.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + "%sCreeper", getCharged(mob.isCharged)));
								return;
							}else if(mob.mobType.equalsIgnoreCase("Pig")){
								player.sendMessage(String.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + "%s%sPig", age(mob.age), saddled(mob.isSaddled)));
								return;
							}
							// Any other type shows only its stored mobType text.
							player.sendMessage(String.format(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + mob.mobType));
							return;
						}
					}
					// No record has this ID, so the name comes from the data value instead.
					basicName(player, item);
					return;
				}
				catch (Exception e) {
					// Falls back to the data-value name below.
				}
			}
			basicName(player, item);
		}
	}
	// -------------------------------------------------------------------------------------------

	
	// When a MCMobCaptureItem despawns-----------------------------------------------------------
	@EventHandler
	public void onItemDespawn(ItemDespawnEvent event){
		ItemStack item = event.getEntity().getItemStack();
		
		// Drops the record of a despawned egg so the set keeps no entry for an egg that no longer
		// exists.
		if(item.getType() == Material.MONSTER_EGG || (plugin.spoutListener != null && plugin.spoutListener.isCustomEgg(item)))
			if(getEggID(item) != 0)
				deleteMobData(getEggID(item));
	}
	// -------------------------------------------------------------------------------------------
	
	
	// When an item is picked up------------------------------------------------------------------
	@EventHandler
	public void onItemPickup(PlayerPickupItemEvent event){
		// Gets the item which was picked up
		ItemStack item = event.getItem().getItemStack();
		
		// Checks if a MCMobCaptureItem was picked up
		if((item.getType() == Material.MONSTER_EGG || (plugin.spoutListener != null && plugin.spoutListener.isCustomEgg(item))) && item.getEnchantmentLevel(Enchantment.ARROW_KNOCKBACK) == 69)
			event.setCancelled(true);
	}
	// -------------------------------------------------------------------------------------------
	
	
	// Deletes specific MCMobData from the "mobList" HashSet---------------------------------------
	public void deleteMobData(int ID){
		HashSet<MCMobData> tempMobList = plugin.captureEvent.mobList;
		try{
			for(MCMobData mob : tempMobList){
				if(mob.ID == ID){
					plugin.captureEvent.mobList.remove(mob);
					// Leaving the loop right after remove matters: advancing a HashSet iterator
					// after a direct remove throws ConcurrentModificationException.
					break;
				}
			}
		}
		// On any failure the removal is retried
		catch (Exception e) {
			deleteMobData(ID);
		}
	}
	// -------------------------------------------------------------------------------------------
	
	
	// Gets the mob ID stored in the egg's enchantment level (0 if none)--------------------------
	public int getEggID(ItemStack eggItem){
		int ID;
		// DIG_SPEED is checked first, so an egg with both enchantments yields the DIG_SPEED level.
		// An egg with neither yields 0.
		if(eggItem.containsEnchantment(Enchantment.DIG_SPEED)){
			ID = eggItem.getEnchantmentLevel(Enchantment.DIG_SPEED);
			return ID;
		}else if(eggItem.containsEnchantment(Enchantment.ARROW_DAMAGE)){
			ID = eggItem.getEnchantmentLevel(Enchantment.ARROW_DAMAGE);
			return ID;
		}
		ID = 0;
		return ID;
	}
	// -------------------------------------------------------------------------------------------
	
	
	// Gets the name of the mob based on elements from the current MCMobData object---------------
	public String getCharged(boolean c){ return (c) ? "Supercharged " : ""; }
	/**
	 * Zero and positive ages count as adult; any negative age, e.g. -1, gives "Baby ".
	 */
	public String age(int age){ return (age >= 0) ? "" : "Baby "; }
	/**
	 * Any negative age gives "Kitten". Adult type 0 adds nothing, since catName(0) already says
	 * "Ocelot ".
	 */
	public String catAge(int age, int i){ return (age >= 0) ? (i == 0 ? "" : "Cat") : "Kitten";}
	public String saddled(boolean s){ return (s) ? "Saddled " : ""; }
	public String sheared(boolean s){ return (s) ? "Sheared " : ""; }
	public String angry(boolean angry){ return (angry) ? "Angry " : ""; }
	/**
	 * The tamer is stored as text, and the word "null" in any case means wild.
	 */
	public String tame(Player player, String tamer){ return (tamer.equalsIgnoreCase("null")) ? "Wild " : "Tame "; }
	/**
	 * Gives "Tame " only for type 0 with a tamer other than "null". Other types rely on catName
	 * and catAge for their wording.
	 */
	public String tameOcelot(String tamer, int type){ return ("null".equalsIgnoreCase(tamer) || type != 0) ? "" : "Tame "; }
	
	/**
	 * Type 0 and any value outside 1 to 3 both give "Ocelot ".
	 */
	public String catName(int i){ 
		if(i == 0){ return "Ocelot ";
		}else if(i == 1){ return "Black ";
		}else if(i == 2){ return "Orange ";
		}else if(i == 3){ return "Siamese ";}
		return "Ocelot ";
	}
	
	/**
	 * A value outside 0 to 4 gives an empty string, so the message reads just "Villager".
	 */
	public String prof(int i){ 
		if(i == 0) { return "Farmer ";
		}else if(i == 1) { return "Librarian ";
		}else if(i == 2) { return "Priest ";
		}else if(i == 3) { return "Blacksmith ";
		}else if(i == 4) { return "Butcher ";}
		return "";
	}
	// -------------------------------------------------------------------------------------------
	
	
	// Gets the name of the mob based on it's DATA value------------------------------------------
	@SuppressWarnings("deprecation")
	public void basicName(Player player, ItemStack item){
		// The durability is the egg's data value. A value not listed below leaves mob null, which
		// string concatenation prints as "null".
		short id = item.getDurability();
		String mob = null;
		
		switch( id )
        {
            case 50:
                mob = "Creeper"; break;
            case 51:
                mob = "Skeleton"; break;
            case 52:
                mob = "Spider"; break;
            case 54:
                mob = "Zombie"; break;
            case 55:
                mob = "Slime"; break;
            case 56:
                mob = "Ghast"; break;
            case 57:
                mob = "Pig Zombie"; break;
            case 58:
                mob = "Enderman"; break;
            case 59:
                mob = "Cave Spider"; break;
            case 60:
                mob = "Silverfish"; break;
            case 61:
                mob = "Blaze"; break;
            case 62:
                mob = "Magma Cube"; break;
            case 63:
                mob = "Enderdragon"; break;
            case 90:
                mob = "Pig"; break;
            case 91:
                mob = "Sheep"; break;
            case 92:
                mob = "Cow"; break;
            case 93:
                mob = "Chicken"; break;
            case 94:
                mob = "Squid"; break;
            case 95:
                mob = "Wolf"; break;
            case 96:
                mob = "Mooshroom"; break;
            case 97:
                mob = "Snow Golem"; break;
            case 98:
                mob = "Ocelot"; break;
            case 99:
            	mob = "Iron Golem"; break;
            case 120:
                mob = "Villager"; break;
        }
		// For custom eggs, the entity type id from spoutListener replaces the data value. A listed
		// id overrides the name, e.g. 98 gives "Cat" instead of "Ocelot"; other ids keep the
		// earlier name.
		if(plugin.spoutListener != null && plugin.spoutListener.isCustomEgg(item)){
			id = plugin.spoutListener.getEntityTypeId(item);
	        switch( id )
	        {
	            case 63:
	                mob = "Enderdragon"; break;
	            case 95:
	                mob = "Tame Wolf"; break;
	            case 97:
	                mob = "Snow Golem"; break;
	            case 98:
	                mob = "Cat"; break;
	            case 99:
	            	mob = "Iron Golem"; break;
	        }
		}
		player.sendMessage(ChatColor.YELLOW + "Mob: " + ChatColor.WHITE + mob);
	}
	// -------------------------------------------------------------------------------------------
}

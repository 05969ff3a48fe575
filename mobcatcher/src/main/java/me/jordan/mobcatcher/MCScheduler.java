/*
 * Watches a thrown egg item with a repeating main-thread task and spawns its mob once the item
 * stops moving. Each poll compares the item's block coordinates with those saved in the instance
 * fields on the previous poll. When they match, the mob is spawned through MCSpawnMob and a new
 * capture item may be dropped. spawnThrownEntity then removes the item and cancels the task using
 * the saved taskId.
 */
package me.jordan.mobcatcher;

import org.bukkit.Location;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class MCScheduler {

	MobCatcher plugin;
	private int locOldX, locNewX, locOldY, locNewY, locOldZ, locNewZ;
	int taskId;
	
	public MCScheduler(MobCatcher instance){
		this.plugin = instance;
	}
	
	public void scheduler(final Item thrownEggItem, final Player player){
		// Starts with no delay and polls every 10 ticks. The returned id is kept so
		// spawnThrownEntity can cancel this task.
		taskId = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			public void run() {
				Location loc = thrownEggItem.getLocation();
				// All-zero saved coordinates mark "no previous sample", so this poll only records
				// the position.
				if(locOldX == 0 && locOldY == 0 && locOldZ == 0){
					locOldX = loc.getBlockX();
					locOldY = loc.getBlockY();
					locOldZ = loc.getBlockZ();
				}
				else{
					locNewX = loc.getBlockX();
					locNewY = loc.getBlockY();
					locNewZ = loc.getBlockZ();
					// The thrown egg has come to rest: spawn the mob where it lies
					if((locOldX == locNewX) && (locOldY == locNewY) && (locOldZ == locNewZ)){
						Location spawnLoc = loc.getBlock().getLocation();
						spawnThrownEntity(thrownEggItem, spawnLoc, player);
						if(plugin.getConfig().getBoolean("CaptureItem.ReturnedOnSpawn")){
							ItemStack CaptItem = plugin.captureEvent.getCaptItemStack(1);
							thrownEggItem.getWorld().dropItem(spawnLoc, CaptItem);
						}
						// Clears the saved position so any later poll starts over with a fresh
						// sample.
						locOldX = 0;
						locOldY = 0;
						locOldZ = 0;
					}else{
						// The egg moved, so the current block becomes the reference for the next
						// poll.
						locOldX = locNewX;
						locOldY = locNewY;
						locOldZ = locNewZ;
					}
				}
		}
		} , 0L, 10L);

	}
	public void spawnThrownEntity(Item item, Location spawnLoc, Player player){
		ItemStack eggItem = item.getItemStack();
		
		
		// Whether the spawn succeeds or throws, the item is removed and the repeating task is
		// cancelled.
		try{
			new MCSpawnMob(plugin, spawnLoc.getWorld(), player, eggItem, spawnLoc, true);
		}
		catch(Exception e){
			item.remove();
			plugin.getServer().getScheduler().cancelTask(taskId);
		}
		item.remove();
		plugin.getServer().getScheduler().cancelTask(taskId);
	}
}

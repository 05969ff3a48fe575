/*
 * Starts a repeating sync task that samples a thrown egg item's block position every 10 ticks.
 * When two samples in a row fall in the same block, it spawns the creature whose entity type ID is
 * the egg's durability and, if configured, drops the capture item there. The egg is then removed
 * and the task cancelled. The position fields and taskId are shared by every call on one instance,
 * so only the latest task ID is kept.
 */
package me.jordan.mobcatcher;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class MCScheduler {
	private int locOldX, locNewX, locOldY, locNewY, locOldZ, locNewZ;
	MobCatcher plugin;
	int taskId;
	public MCScheduler(MobCatcher instance) {
		plugin = instance;
	}
	
	// Polls the thrown egg every 10 ticks and spawns its mob once it stops moving
	public void scheduler(final Item thrownEggItem) {
		taskId = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() { 
			@Override
			public void run() {
				Location loc = thrownEggItem.getLocation();
				// All-zero old coordinates mean "no sample yet", so the first run only records the
				// block.
				if ((locOldX == 0) && (locOldY == 0) && (locOldZ == 0)) {
					locOldX = loc.getBlockX();
					locOldY = loc.getBlockY();
					locOldZ = loc.getBlockZ();
				}
				else {
					locNewX = loc.getBlockX();
					locNewY = loc.getBlockY();
					locNewZ = loc.getBlockZ();

					// If the egg has moved since the last sample, the new block is stored and the
					// task waits 10 more ticks.
					if (!((locOldX == locNewX) && (locOldY == locNewY) && (locOldZ == locNewZ))) {
						locOldX = locNewX;
						locOldY = locNewY;
						locOldZ = locNewZ;
					}
					else {
						// The block's location is its corner, so the spawn is aligned to the block
						// the egg stopped in.
						Location spawnLoc = loc.getBlock().getLocation();
						spawnThrownEntity(thrownEggItem, spawnLoc);
						if (plugin.getConfig().getBoolean("CaptureItem.ReturnedOnSpawn") == true) {
							ItemStack CaptItem = plugin.captureEvent.getCaptItemStack();
							thrownEggItem.getWorld().dropItem(spawnLoc, CaptItem); 
						}
						// The sample is reset so that the next egg watched by this instance starts
						// fresh.
						locOldX = 0;
						locOldY = 0;
						locOldZ = 0; }
					}
				}
			}, 0L, 10L);
	}
	
	public void spawnThrownEntity(Item item, Location spawnLoc) {
		ItemStack eggItem = item.getItemStack();
		// On either path, success or exception, the egg item is removed and the task cancelled,
		// which ends the polling.
		try {
			spawnLoc.getWorld().spawnCreature(spawnLoc, EntityType.fromId(eggItem.getDurability()));
		}
		catch(Exception e) {
			item.remove();
			plugin.getServer().getScheduler().cancelTask(taskId);
		}
		item.remove();
		plugin.getServer().getScheduler().cancelTask(taskId);
	}
}

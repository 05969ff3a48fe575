package me.jordan.mobcatcher;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Dispenser;
import org.bukkit.util.Vector;

public class MCThrownEgg {
	MobCatcher plugin;
	public MCThrownEgg(MobCatcher instance){
		plugin = instance;
	}
	
	/**
	 * Throws one egg from the hand as a dropped item, which the scheduler then tracks.
	 */
	public void playerThrowEvent(Player player){
		/** Turns the Item that was thrown, into a 1 item stack */
		ItemStack eggItem = player.getItemInHand();
		// The copy keeps the held stack's enchantments, including the egg ID; its amount is forced
		// to 1 so only one egg flies.
		ItemStack throwStack = new ItemStack(eggItem);
		throwStack.setAmount(1);
		int amt = eggItem.getAmount();
		/** Gets the eye location of the player, including the direction they are looking */
		Location pLoc = player.getEyeLocation();
		
		 /** Adds a high level KNOCKBACK ENCHANTMENT */
		throwStack.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 69);
		
		/** Drop the item into the world and set its velocity to the player's look direction */
		Item thrownEggItem = player.getWorld().dropItem(pLoc, throwStack);
		// The eye direction is a unit vector, so the egg starts at speed 1.
		thrownEggItem.setVelocity(pLoc.getDirection());
		
		/** Checks if Gamemode is survival, if so, it removes the thrown egg from inventory */
		if (player.getGameMode() == GameMode.SURVIVAL && amt == 1){
			// Only survival mode uses up the egg; other modes keep the full stack.
			player.setItemInHand(null);
		} else if (player.getGameMode() == GameMode.SURVIVAL && amt > 1){
			eggItem.setAmount(amt - 1);
			player.setItemInHand(eggItem);
		}
		
		/** Runs Scheduler */
		MCScheduler sche = new MCScheduler(plugin);
		sche.scheduler(thrownEggItem, player);
	}
	
	public void dispenserThrowEvent(Block block, Event event){
		// Assumes the caller passes a BlockDispenseEvent.
		ItemStack eggItem = ((BlockDispenseEvent) event).getItem();
		Location dLoc = block.getLocation();
		Dispenser disp = (Dispenser) block.getState().getData();
		BlockFace face = disp.getFacing().getOppositeFace();
		Vector v = getDirection(dLoc, face);
		
		/** Adds a high level KNOCKBACK ENCHANTMENT */
		eggItem.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 69);
		
		/** Drop the item into the world with the dispenser direction scaled by the configured power */
		Item thrownEggItem = block.getWorld().dropItem(getSpawnBlock(face, block.getLocation()), eggItem);
		// Dispensers.Power scales the one-block offset; e.g. 2.0 gives (2,0,0) for NORTH.
		thrownEggItem.setVelocity(v.multiply(plugin.getConfig().getDouble("Dispensers.Power")));
		
		/** Runs Scheduler without a player */
		MCScheduler sche = new MCScheduler(plugin);
		// A null player marks a dispensed egg, as in MCSpawnMob.
		sche.scheduler(thrownEggItem, null);
	}
	
	/**
	 * v1 is copied before getSpawnBlock moves dLoc, so for NORTH the result is (1,0,0).
	 */
	public Vector getDirection(Location dLoc, BlockFace face){
		/** Gets Vector of Block */
		Vector v1 = dLoc.toVector();
		/** Gets Vector of Spawn Block */
		Vector v2 = getSpawnBlock(face, dLoc).toVector();
		/** Gets Vector Difference from Spawn Block to Block
		    This gives you the direction */
		Vector direction = v2.subtract(v1);
		return direction;
	}
	
	/**
	 * Only the four horizontal faces are handled; any other face returns null. Location.add and
	 * subtract change dLoc itself and return it.
	 */
	public Location getSpawnBlock(BlockFace face, Location dLoc){
		/** Gets the location next to the dispenser where the item will be dropped */
		Location eLoc = null;
		if (face == BlockFace.NORTH) {
			eLoc = dLoc.add(1, 0, 0);
		} else if (face == BlockFace.SOUTH){
			eLoc = dLoc.subtract(1, 0, 0);
		} else if (face == BlockFace.EAST){
			eLoc = dLoc.add(0, 0, 1);
		} else if (face == BlockFace.WEST){
			eLoc = dLoc.subtract(0, 0, 1);
		}
		return eLoc;
	}
}

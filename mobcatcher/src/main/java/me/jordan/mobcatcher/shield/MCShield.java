package me.jordan.mobcatcher.shield;

import me.jordan.mobcatcher.MobCatcher;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;

import com.malikk.shield.exceptions.InvalidFlagException;
import com.malikk.shield.exceptions.RegionNotFoundException;
import com.malikk.shield.Shield;
import com.malikk.shield.ShieldAPI;
import com.malikk.shield.regions.ShieldRegion;

public class MCShield {
	MobCatcher plugin;
	Shield shield;
	ShieldAPI api;
	private static final String captFlag = "mobcCapture";
	
	public MCShield (Shield shield, MobCatcher catcher) {
		this.plugin = catcher;
		this.shield = shield;
		api = shield.getAPI();
	}

	/**
	 * Blocked if the region-wide flag is set, or a per-type flag such as
	 * "disableMobCatching.mobcCapture.COW". Outside any region, capturing is allowed.
	 */
	public boolean isProtected(Player player, Entity entity) {
		try {
			ShieldRegion region = api.getRegion(entity.getLocation());
			if ("disableCapturing".equals(region.getFlag("disableMobCatching.mobcCapture"))) {
					return true;
			} else if ("disableCapturing".equals(region.getFlag("disableMobCatching.mobcCapture." + entity.getType().name()))) {
					return true;
			} else
				return false;
		} catch (RegionNotFoundException e) {
		}
		return false;
	}
	
	/**
	 * The player may be null. The message is then skipped but the check still applies.
	 */
	public boolean placeCheck(Player player, Location location, int radius, String message) {

		try {
			ShieldRegion region = api.getRegion(location);
			if ("disableCapturing".equals(region.getFlag("disableMobCatching." + captFlag))) {
				if (player != null) player.sendMessage(message);
				return true;
			} else
				return false;
		} catch (RegionNotFoundException e) {
				return false;
		}
	}

	/**
	 * Returns true when Shield dealt with the sign: the flag was set, or the placer was refused and
	 * the sign broken. Returns false when no region covers the sign or the flag could not be set.
	 */
	public boolean onSignChangeEvent (SignChangeEvent event) {
		// Check if sign is in an active region
		try {
			ShieldRegion region = api.getRegion(event.getBlock().getLocation());

			//Checks if person is an admin or not
			if (event.getPlayer().hasPermission("mobCatcher.admin") || region.getOwners().contains(event.getPlayer().getName())) {
				try {
					api.setFlag(region, "disableMobCatching." + captFlag, "disableCapturing");
					return true;
				} catch (InvalidFlagException e) {
					event.getPlayer().sendMessage(ChatColor.RED + "Error occurred trying to apply protection");
					return false;
				}
			} else
				event.getPlayer().sendMessage(ChatColor.RED + "You don't have permission to place protect the region.");
				// Breaking the sign drops it as an item, so an unauthorized protection sign never
				// stays placed.
				event.getBlock().breakNaturally();
				return true;   
		} catch (RegionNotFoundException e) {
			return false;
		}
	}
}

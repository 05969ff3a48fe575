/*
 * Handles placement of MobCatcher signs and checks them against Shield regions. onSignChangeEvent
 * takes a sign whose first line is "MobCatcher" and whose other lines are empty, and looks up the
 * highest-priority region at the sign. It passes that region's name to placeCheck with radius 0,
 * then enforces the per-player sign limit. On success it sets the capture flag, rewrites the sign
 * text and adds an MCSignData record to plugin.signEvent.signList, which the limit count also
 * reads.
 */
package me.jordan.mobcatcher.shield;

import com.malikk.shield.Shield;
import com.malikk.shield.ShieldAPI;
import com.malikk.shield.exceptions.InvalidFlagException;
import com.malikk.shield.exceptions.RegionNotFoundException;
import com.malikk.shield.regions.ShieldRegion;

import me.jordan.mobcatcher.MCSignData;
import me.jordan.mobcatcher.MobCatcher;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;

public class MCShield {

	MobCatcher plugin;
	Shield shield;
	ShieldAPI api;
	/**
	 * Flag name set on the region for the placing player when a sign succeeds.
	 */
	private static final String captFlag = "mobcCapture";

	public MCShield(Shield shield, ShieldAPI api, MobCatcher instance) {
		this.plugin = instance;
		this.shield = shield;
		this.api = api;
	}

	/**
	 * Two modes: a region name with radius 0 inside a region, or a radius with an empty name
	 * outside any region. Every other combination falls to the final branch and is refused with a
	 * message.
	 */
	public boolean placeCheck(Player placer, Location loc, int radius,
			String regionName) {
		// Region mode passes only when the priority region at loc matches regionName, ignoring
		// case, and the placer owns it.
		if (radius == 0 && regionName != "" && api.isInRegion(loc) == true) {
			ShieldRegion region = null;
			try {
				region = api.getPriorityRegion(loc);
			} catch (RegionNotFoundException e) {
			}
			if (region.getName().equalsIgnoreCase(regionName)
					&& region.isOwner(placer)) {
				return true;
			} else {
				placer.sendMessage(ChatColor.YELLOW + "MobCatcher: "
						+ ChatColor.RED
						+ "You are not the owner of this region or the region name is incorrect.");
				return false;
			}
		} else if (radius != 0 && regionName == ""
				&& api.isInRegion(loc) != true) {
			// Scans a square of side 2*radius+1 at the sign's height only; for example, radius 2
			// at x=10, z=5 covers x 8..12 and z 3..7, which is 25 columns.
			int x = loc.getBlockX() - radius;
			int y = loc.getBlockY();
			int z = loc.getBlockZ() - radius;
			int goalX = loc.getBlockX() + radius;
			int goalZ = loc.getBlockZ() + radius;
			// check every block column in the square around the sign
			for (; x <= goalX; x++) {
				for (int zPos = z; zPos <= goalZ; zPos++) {
					Location newLoc = loc.getWorld().getBlockAt(x, y, zPos)
							.getLocation();
					// A column with no region throws RegionNotFoundException, which is swallowed,
					// so unclaimed columns pass; only a region owned by someone else fails.
					try {
						ShieldRegion region = api.getPriorityRegion(newLoc);
						if (region.isOwner(placer) == true) {
							continue;
						} else {
							placer.sendMessage(ChatColor.YELLOW + "MobCatcher: "
									+ ChatColor.RED
									+ "This radius overlaps a region you do not own.");
							return false;
						}
					} catch (RegionNotFoundException e) {
					}
				}
			}
			return true;
		} else {
			placer.sendMessage(ChatColor.YELLOW + "MobCatcher: "
					+ ChatColor.RED
					+ "Either set a normal radius outside of a region or use the region's name within a region. This sign may not be placed here");
			return false;
		}
	}

	/**
	 * Returns true whenever the text asked for a MobCatcher sign, whether placement succeeded or
	 * failed, and false otherwise.
	 */
	public boolean onSignChangeEvent(SignChangeEvent event) {
		Player player = event.getPlayer();
		Location signLoc = event.getBlock().getLocation();
		String line1 = event.getLine(0);
		// empty lines 2 to 4 mean the sign protects the region it stands in
		if (line1.equalsIgnoreCase("MobCatcher") && event.getLine(1).isEmpty()
				&& event.getLine(2).isEmpty() && event.getLine(3).isEmpty()) {
			ShieldRegion region = null;
			try {
				region = api.getPriorityRegion(signLoc);
			} catch (RegionNotFoundException e) {
				player.sendMessage(ChatColor.YELLOW + "MobCatcher: "
						+ ChatColor.RED
						+ "You are not in a region. Please name the area and specify a radius.");
				plugin.signEvent.signFail(event, player);
				return true;
			}
			// The name comes from the same lookup, so the name test matches and the outcome turns
			// on ownership.
			if (placeCheck(player, signLoc, 0, region.getName())) {
				int counter = 0;
				// Sign limiter based on the list of MCSigns
				for (MCSignData sign : plugin.signEvent.signList) {
					if (sign.signPlayer.equalsIgnoreCase(player.getName())) {
						counter++;
					}
				}
				// For example, with a configured limit of 3, a player who already has 3 signs is
				// refused unless they hold mobcatcher.op.sign.
				if (counter >= plugin.getConfig().getInt(
						"SignProtection.Default.SignLimit")
						&& !player.hasPermission("mobcatcher.op.sign")) {
					plugin.signEvent.signFail(event, player);
					player.sendMessage(ChatColor.YELLOW + "MobCatcher: "
							+ ChatColor.RED + "You cannot place anymore signs.");
					return true;
				} else {

					// Now lets set the flag for the region and add a sign.
					try {
						// If the flag is rejected, the exception is ignored and the sign is still
						// written and recorded.
						api.setFlag(captFlag, region, player.getName(), true);
					} catch (InvalidFlagException e) {
					}

					// set rest of lines
					event.setLine(0, "§e[MobCatcher]");
					event.setLine(1, "§1" + region.getName());
					event.setLine(2, "§1" + player.getName());
					event.setLine(3, "§1Region");

					// save a record of the sign for later and have it added
					// into the list
					MCSignData signData = new MCSignData(player.getName(),
							signLoc, 0, region);
					plugin.signEvent.signList.add(signData);
					player.sendMessage(ChatColor.YELLOW + "MobCatcher: "
							+ ChatColor.BLUE + "Region " + region.getName()
							+ " is now protected. Right click the sign for more options.");
					return true;
				}
			} else {
				// the placer cannot place the sign because it either overlaps a
				// region or the naming is incorrect.
				plugin.signEvent.signFail(event, player);
				return true;
			}
		}
		return false;
	}
}

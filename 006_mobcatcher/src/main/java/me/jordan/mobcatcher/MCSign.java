/*
 * Keeps protection signs for a Bukkit server in the shared signList set and uses them to guard
 * areas and the signs themselves. Creating a sign runs a chain of checks: header text, per-player
 * limit, radius from config or sign text, and overlap with other players' areas. Only after all
 * checks pass is a record stored. signRadius lets callers ask whether a player may act on an
 * entity inside a protected cube. Block breaks remove records or are refused. Physics updates on
 * signs headed [MobCatcher] are cancelled.
 */
package me.jordan.mobcatcher;

import java.util.HashSet;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.SignChangeEvent;

public class MCSign implements Listener {
	
	/**
	 * Supplies the config values and the signEvent listener that receives new records.
	 */
	MobCatcher plugin;
	
	// Create HashSet of Signs
	public HashSet<MCSignData> signList = new HashSet<MCSignData>();
	
	public MCSign(MobCatcher instance) {
		plugin = instance;
	}
	
	// Checks if Sign Locked Areas
	public boolean signRadius(Entity entity, Player player) {
		// HashSet order is unspecified, so when areas overlap, whichever matching sign is met
		// first decides the result.
		for (MCSignData sign : signList) {
			if (sign.worldName.equalsIgnoreCase(entity.getWorld().getName())) {
				Location eloc = entity.getLocation();
				MCLocationHandler mclh =  new MCLocationHandler(eloc, sign.getLocation());
				double dx = mclh.getLargeX() - mclh.getSmallX();
				double dy = mclh.getLargeY() - mclh.getSmallY();
				double dz = mclh.getLargeZ() - mclh.getSmallZ();
				// The area is a cube, not a sphere: with a sign at (10,64,10) and radius 5, an
				// entity at (14,66,9) gives 4, 2, 1, all within 5, so it is inside.
				if (Math.abs(dx) <= sign.signRadius && Math.abs(dy) <= sign.signRadius && Math.abs(dz) <= sign.signRadius) {
					if (!player.getName().equalsIgnoreCase(sign.signPlayer) && !player.hasPermission("mobcatcher.ignore-protection")) {
						player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + sign.signPlayer + " has protected this Area!");
						return false;
					} else {
						return true;
					}
				}
			}
		}
		// Entities in no protected area, or in another world, are always allowed.
		return true;
	}
	
	// If sign is placed
	@EventHandler
	public void onSignChangeEvent (SignChangeEvent event) {
		Player player = event.getPlayer();
		String playerName = player.getName();
		Location signLoc = event.getBlock().getLocation();
		int radius = 0;
		int counter = 0;
		// A header-only mistake just sends a message; the sign text is left unchanged and nothing
		// is recorded.
		if (event.getLine(0).equalsIgnoreCase("mobcatcher") && !event.getLine(3).isEmpty()) {
			player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Line 4 must be left blank");
		} else if (event.getLine(0).equalsIgnoreCase("mobcatcher") && event.getLine(1).isEmpty()) {
			player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You must provide a location name.");
		} else if (event.getLine(0).equalsIgnoreCase("mobcatcher") && !event.getLine(1).isEmpty() && event.getLine(3).isEmpty() && !player.hasPermission("mobcatcher.no-signs")) {
			
			// Check if Player has too many signs
			for (MCSignData sign : signList) {
				if (sign.signPlayer.equalsIgnoreCase(player.getName())) {
					counter++;
				}
			}
			
			// The limit uses >=, so with SignLimit 3 a player who already owns 3 signs is refused
			// a fourth unless they hold either bypass permission.
			if (counter >= plugin.getConfig().getInt("SignProtection.Default.SignLimit") && !player.hasPermission("mobcatcher.sign") && !player.hasPermission("mobcatcher.ignore-signlimit")) {
				signFail(event, player);
				player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You cannot place anymore signs.");
			} else {
			
				// Parse sign to get radius
				if (event.getLine(2).isEmpty() && !plugin.getConfig().getBoolean("SignProtection.PlayerSet.Enabled")) {
					radius = plugin.getConfig().getInt("SignProtection.Default.Radius");
				} else if (!event.getLine(2).isEmpty() && !plugin.getConfig().getBoolean("SignProtection.PlayerSet.Enabled")) {
					player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You cannot set a custom radius.");
					radius = plugin.getConfig().getInt("SignProtection.Default.Radius");
				} else if (event.getLine(2).isEmpty() && plugin.getConfig().getBoolean("SignProtection.PlayerSet.Enabled")) {
					player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Using default radius");
					radius = plugin.getConfig().getInt("SignProtection.Default.Radius");
				} else if (!event.getLine(2).isEmpty() && plugin.getConfig().getBoolean("SignProtection.PlayerSet.Enabled")) {
					String intString = event.getLine(2);
					try {
						radius = Integer.parseInt(intString);
					} catch (Exception e) {
						// A non-numeric radius marks the sign as failed and stops before any
						// overlap check or storage.
						signFail(event, player);
						player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Radius must be an integer.");
						return;
					}
				}
				// The cap applies after parsing, so typed and default radii alike are reduced to
				// MaxRadius unless the player holds mobcatcher.sign.
				if (radius > plugin.getConfig().getInt("SignProtection.PlayerSet.MaxRadius") && !player.hasPermission("mobcatcher.sign")) {
					player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "This radius exceeds the radius limit. Using max radius.");
					radius = plugin.getConfig().getInt("SignProtection.PlayerSet.MaxRadius");
				}
				boolean overlap = false;
				for (MCSignData sign : signList) {
					// Signs in other worlds never overlap.
					if (!sign.worldName.equalsIgnoreCase(signLoc.getWorld().getName())) continue;
					MCLocationHandler mclh =  new MCLocationHandler(signLoc, sign.getLocation());
					double dx = mclh.getLargeX() - mclh.getSmallX();
					double dy = mclh.getLargeY() - mclh.getSmallY();
					double dz = mclh.getLargeZ() - mclh.getSmallZ();
					// Two cubes touch when the sign gap on each axis is within the sum of radii:
					// radii 5 and 3 give 8, so signs 7 blocks apart on x and level on y and z
					// overlap.
					int minDist = sign.signRadius + radius;
					if (Math.abs(dx) <= minDist && Math.abs(dy) <= minDist && Math.abs(dz) <= minDist) {
						// Overlapping one's own area is allowed. Overlapping another player's area
						// rejects the sign, whichever overlapping sign comes first.
						if (player.getName().equalsIgnoreCase(sign.signPlayer)) {
							overlap = true;
						} else {
							signFail(event, player);
							player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + sign.signPlayer + " has already protected this area");
							return;
						}
					}
				}
				if (overlap) {
					player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Areas overlap.");
				}
				event.setLine(0, "§e[MobCatcher]");
				event.setLine(2, "§1"+player.getName());
				event.setLine(3, "§1"+radius);
				player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Protective Sign successfully created.");
				MCSignData signData = new MCSignData(playerName, signLoc, radius);
				// The record is stored only after every check above has passed.
				plugin.signEvent.signList.add(signData);
			}
		}
	}
	
	// If sign is broken
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event) {
		Location loc = event.getBlock().getLocation();
		Player player = event.getPlayer();
		int blocktype = event.getBlock().getType().getId();
		int locx = loc.getBlockX();
		int locy = loc.getBlockY();
		int locz = loc.getBlockZ();
		// Only these two block ids are treated as signs here; other blocks are ignored.
		if (blocktype == 63 || blocktype == 68) {
			HashSet<MCSignData> tempSignList = signList;
			try {
				for (MCSignData sign : tempSignList) {
					// Records are matched by the breaking player's world plus the exact block
					// coordinates.
					if (sign.worldName.equalsIgnoreCase(player.getWorld().getName())) {
						if(sign.locx == locx && sign.locy == locy && sign.locz == locz) {
							// Refusing cancels the break, so the sign block and its record both
							// stay.
							if (!player.getName().equalsIgnoreCase(sign.signPlayer) && !player.hasPermission("mobcatcher.sign")) {
								player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "This is not your sign.");
								event.setCancelled(true);
							} else {
								signList.remove(sign);
								player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Sign successfully removed.");
							}
						}
					}
				}
			} catch (Exception e) {
				// Do Nothing
			}
		}
	}
	
	@EventHandler
	public void onBlockPhysics(BlockPhysicsEvent event) {
		Material material = event.getBlock().getType();
		// A header check with stripColor matches both the yellow success header and the red
		// failure header, so failed signs are also kept from physics updates.
		if (material != null && !event.isCancelled()) {
			if (material.equals(Material.SIGN_POST) || material.equals(Material.WALL_SIGN)) {
				Sign sign = (Sign)(event.getBlock().getState()); 
				if (ChatColor.stripColor(sign.getLine(0)).equalsIgnoreCase("[MobCatcher]")) {
					event.setCancelled(true);
				}
			}
		}
	}
	
	// If sign creation fails
	public void signFail(Event event, Player player) {
		((SignChangeEvent) event).setLine(0, "§4[MobCatcher]");
		((SignChangeEvent) event).setLine(1, " ");
		((SignChangeEvent) event).setLine(2, "§4Failed to");
		((SignChangeEvent) event).setLine(3, "§4Create");
	}
}

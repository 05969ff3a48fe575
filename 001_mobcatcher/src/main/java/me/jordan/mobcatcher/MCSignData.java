/*
 * Records a sign's owner name, world name, block coordinates, radius and optional region in
 * serializable form, and turns them back into a live Location and an online Player when asked.
 * Both lookups go through the server at call time, so their results depend on the world being
 * loaded and the owner being online.
 */
package me.jordan.mobcatcher;

import com.malikk.shield.regions.ShieldRegion;

import java.io.Serializable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class MCSignData implements Serializable{
	private static final long serialVersionUID = -6472581807338270378L;
	public String signPlayer;
	String worldName;
	Integer locx, locy, locz, signRadius;
	ShieldRegion region;
	
	public MCSignData(String playerName, Location signLoc, int radius) {
		signPlayer = playerName;
		worldName = signLoc.getWorld().getName();
		signRadius = radius;
		// Casting truncates toward zero, so x = -3.7 is stored as -3.
		locx = (int) signLoc.getX();
		locy = (int) signLoc.getY();
		locz = (int) signLoc.getZ();
	}
	
	public MCSignData(String playerName, Location signLoc, int radius, ShieldRegion region) {
		signPlayer = playerName;
		worldName = signLoc.getWorld().getName();
		signRadius = radius;
		locx = (int) signLoc.getX();
		locy = (int) signLoc.getY();
		locz = (int) signLoc.getZ();
		this.region = region;
	}
	
	private Location toLocation(String world, Integer x, Integer y, Integer z) {
		return new Location(Bukkit.getWorld(world), x, y, z);
	}
	
	public Location getLocation() {
		return toLocation(worldName, locx, locy, locz);
	}
	
	public Player getOwner() {
		return stringToPlayer(signPlayer);
	}
	
	private Player stringToPlayer(String signPlayer) {
		Player[] onlinePlayers = Bukkit.getServer().getOnlinePlayers();
		Player playerObject = null;
		
		if (playerObject == null) {
			// The name match is exact and case-sensitive; an owner who is offline gives null.
			for (Player onlinePlayer : onlinePlayers) {
				if (onlinePlayer.getName().equals(signPlayer)) playerObject = onlinePlayer;
			}
			return playerObject;
		} else {
			return playerObject;
		}
	}
}

/*
 * Serializable record of one protective sign: the owner's name, the world name and whole-number
 * coordinates. Location is rebuilt from these on demand, and the owner is looked up among online
 * players.
 */
package me.jordan.mobcatcher;

import java.io.Serializable;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class MCSignData implements Serializable
{
	private static final long serialVersionUID = -6472581807338270378L;
	
	String signPlayer;
	String worldName;
	Integer locx;
	Integer locy;
	Integer locz;

	public MCSignData(String playerName, Location signLoc)
	{
		this.signPlayer = playerName;
		this.worldName = signLoc.getWorld().getName();
		// The cast truncates toward zero. A block location already has whole coordinates, so these
		// equal the block coordinates that MCSign.onBlockBreak compares against.
		this.locx = (int) signLoc.getX();
		this.locy = (int) signLoc.getY();
		this.locz = (int) signLoc.getZ(); 
	}
	
	private Location toLocation(String world, Integer x, Integer y, Integer z)
	{
		return(new Location(Bukkit.getWorld(world), x, y, z));
	}
	
	public Location getLocation()
	{
		return(toLocation(worldName, locx, locy, locz));
	}
	
	public Player getOwner()
	{
		return(stringToPlayer(signPlayer));
	}
	
	/**
	 * Keeps the last online player whose name matches exactly, with case counted, and returns null
	 * when the owner is offline.
	 */
	private Player stringToPlayer(String signPlayer2)
	{
		Player pArr[] = Bukkit.getServer().getOnlinePlayers();
		Player playerObject = null;
		if (playerObject == null)
		{
			for (Player p : pArr)
			{
				if(p.getName().equals(signPlayer2))
					playerObject = p;
			}
		
		return playerObject;
		}
		return playerObject;
	}		
}

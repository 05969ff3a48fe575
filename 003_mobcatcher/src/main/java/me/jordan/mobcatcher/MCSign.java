/*
 * Lets players claim a cubic area around a sign whose first line reads mobcatcher. Each accepted
 * sign is stamped with a header, its owner's name and the configured radius, and is stored as an
 * MCSignData in signList. signRadius checks that set to decide whether a player may act near an
 * entity. Breaking a block at a stored sign's position removes the claim. MCSignPersister writes
 * this set to disk and loads it back.
 */
package me.jordan.mobcatcher;

import java.util.HashSet;
import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;

public class MCSign implements Listener
{
	MobCatcher plugin;
	/**
	 * Holds one MCSignData per protective sign, added on sign creation and by
	 * MCSignPersister.Deserialize. Entries are removed in onBlockBreak.
	 */
	public HashSet<MCSignData> signList = new HashSet<MCSignData>();
	
	public MCSign(MobCatcher instance)
	{
		this.plugin = instance;
	}
	
	/**
	 * Returns true when no stored sign is within range of the entity, or when the first one found
	 * belongs to p (names compared ignoring case). Otherwise it messages p and returns false. With
	 * overlapping signs of different owners, the answer depends on the HashSet's iteration order.
	 */
	public boolean signRadius(Entity e, Player p)
	{
		double dx;
		double dy;
		double dz;
		int radius = plugin.getConfig().getInt("SignProtection.Radius");
		for (MCSignData s : signList)
		{
			Location eloc = e.getLocation();
			MCLocationHandler mclh = new MCLocationHandler(eloc, s.getLocation());
			dx = mclh.getLargeX() - mclh.getSmallX();
			dy = mclh.getLargeY() - mclh.getSmallY();
			dz = mclh.getLargeZ() - mclh.getSmallZ();
			// The zone is a cube: all three absolute differences must be at most the radius, which
			// is read from config on each call. Example with radius 5: dx 3, dy 6, dz 0 fails on
			// dy, so that sign is skipped and the loop goes on.
			if(Math.abs(dx) <= radius && Math.abs(dy) <= radius && Math.abs(dz) <= radius)
			{
				if(p.getName().equalsIgnoreCase(s.signPlayer))
					return true;
				else
				{
					p.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + s.signPlayer + " has protected this land!");
					return false;
				}
			}
		}
		return true;
	}
	
	@EventHandler
	public void onSignChangeEvent(SignChangeEvent event)
	{
		double dx;
		double dy;
		double dz;
		
		Player p = event.getPlayer();
		String playerName = p.getName();
		Location signLoc = event.getBlock().getLocation();
		int radius = plugin.getConfig().getInt("SignProtection.Radius");
		String radiusText = "" + radius;
		

		// Each test also requires the first line to be mobcatcher, so any other sign matches none
		// of the three branches and passes through unchanged.
		if (event.getLine(0).equalsIgnoreCase("mobcatcher") && event.getLine(2).isEmpty() == false || event.getLine(0).equalsIgnoreCase("mobcatcher") && event.getLine(3).isEmpty() == false) //makes sure you leave last two lines blank
		{
			p.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Lines 3 and 4 must be left blank");
		}
		else
		{
			if (event.getLine(0).equalsIgnoreCase("mobcatcher") && event.getLine(1).isEmpty()) //makes sure you put a location in
			{
				p.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You must provide a location name.");
			}
			else
			{
				if (event.getLine(0).equalsIgnoreCase("mobcatcher") && event.getLine(1).isEmpty() == false && event.getLine(2).isEmpty() && event.getLine(3).isEmpty()) //name protection
				{
					// The first stored sign within the radius decides the outcome. If p owns it,
					// the new sign is accepted; if not, the text is replaced with a failure notice
					// and nothing is stored. The loop returns in both cases, so later signs are
					// not checked.
					for (MCSignData s : signList)
					{
						MCLocationHandler mclh = new MCLocationHandler(signLoc, s.getLocation());
						dx = mclh.getLargeX() - mclh.getSmallX();
						dy = mclh.getLargeY() - mclh.getSmallY();
						dz = mclh.getLargeZ() - mclh.getSmallZ();
						if(Math.abs(dx) <= radius && Math.abs(dy) <= radius && Math.abs(dz) <= radius)
						{
							if(p.getName().equalsIgnoreCase(s.signPlayer))
							{
								event.setLine(0, "§e[MobCatcher]"); //prints the MobCatcher head
								event.setLine(2, "§1" + p.getName()); //the player who created the sign
								// The sign shows the radius in force when it was created, while
								// range checks always read the current config value.
								event.setLine(3, "§1" + radiusText); //the radius of the sign to protect
								p.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Areas overlap.");
								p.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Protective Sign successfully created.");
								MCSignData signData = new MCSignData(playerName, signLoc);
								plugin.SignEvent.signList.add(signData);	
								return;
							}
							else
							{
								event.setLine(0, "§4[MobCatcher]");
								event.setLine(1, " ");
								event.setLine(2, "§4Failed to");
								event.setLine(3, "§4Create");
								p.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + s.signPlayer + " has already protected this area");
								return;
							}
						}	
					}
					
					event.setLine(0, "§e[MobCatcher]"); //prints the MobCatcher head
					event.setLine(2, "§1" + p.getName()); //the player who created the sign
					event.setLine(3, "§1" + radiusText); //the radius of the sign to protect
					p.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Protective Sign successfully created.");
					MCSignData signData = new MCSignData(playerName, signLoc);
					plugin.SignEvent.signList.add(signData);
				}
			}
		}
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event)
	{
		Location loc = event.getBlock().getLocation();
		int block = event.getBlock().getType().getId();
		int locx = loc.getBlockX();
		int locy = loc.getBlockY();
		int locz = loc.getBlockZ();
		
		if(block == 63 || block == 68)
		{
			// Removal runs over a copy so that signList can be changed during iteration without
			// disturbing the loop.
			HashSet<MCSignData> tempSignList =  new HashSet<MCSignData>(signList);	
			try
			{
				for (MCSignData s : tempSignList)
				{
					// The world name stored with the sign and the block coordinates are compared.
					if(s.worldName.equalsIgnoreCase(loc.getWorld().getName()) && s.locx == locx && s.locy == locy && s.locz == locz)
					{
						signList.remove(s);
					}
				}
			}
			catch(Exception ex)
			{
				return;
			}
		}
	}
}

/*
 * Serializable record of one captured mob, found again by its ID. Each constructor fills only the
 * fields that matter for one kind of mob and leaves the rest at Java defaults (0, false or null).
 * The fields are package-private, so the listener reads them directly to build its chat line.
 */
package me.jordan.mobcatcher;

import java.io.Serializable;

import org.bukkit.Location;

public class MCMobData implements Serializable {

	/**
	 * Changing this value stops instances serialized under the old value from deserializing.
	 */
	private static final long serialVersionUID = 5953504568629150709L;
	String mobType;
	int age;
	/**
	 * Matched against the enchantment level that getEggID reads from an egg; 0 is treated there as
	 * "no record".
	 */
	int ID;
	boolean isAngry;
	int type;
	String tamer, captPlayer, color;
	boolean sheared;
	int prof;
	double locX, locY, locZ;
	
	public MCMobData(int ID, int age, String mobType) {
		 this.ID = ID;
		 this.age = age;
		 this.mobType = mobType;
	}
	
	public MCMobData(int ID, int age, String mobType, String color, boolean isSheared) {
		this.ID = ID;
		this.age = age;
		this.mobType = mobType;
		this.color = color;
		this.sheared = isSheared;
	}
	public MCMobData(int ID, int age, boolean isAngry, String mobType, String tamer) {
		this.ID = ID;
		this.age = age;
		this.mobType = mobType;
		this.tamer = tamer;
		this.isAngry = isAngry;
	}
	/**
	 * The int here is the variant that catName and catAge turn into text.
	 */
	public MCMobData(int ID, int age, String mobType, int type, String tamer) {
		this.ID = ID;
		this.age = age;
		this.mobType = mobType;
		this.tamer = tamer;
		this.type = type;
	}
	
	/**
	 * The argument order differs from the others (type before prof before age), so that two
	 * four-argument forms can exist.
	 */
	public MCMobData(int ID, String mobType, int prof, int age) {
		this.ID = ID;
		this.mobType = mobType;
		this.prof = prof;
		this.age = age;
	}

	public MCMobData(int ID, String mobType) {
		this.ID = ID;
		this.mobType = mobType;
	}
	
	public MCMobData(int ID, String mobType, String player) {
		this.ID = ID;
		this.mobType = mobType;
		this.captPlayer = player;
	}
	
	/**
	 * loc must be non-null; mobType stays null with this form.
	 */
	public MCMobData(int ID, String player, Location loc) {
		this.ID = ID;
		this.captPlayer = player;
		this.locX = loc.getX();
		this.locY = loc.getY();
		this.locZ = loc.getZ();
	}
}

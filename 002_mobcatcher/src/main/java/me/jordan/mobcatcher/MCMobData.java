/*
 * Holds a captured mob's state as a serializable record: health, age, name, kind-specific traits,
 * potion effects, equipment and, for chest-carrying mobs, the inventory as a string. Each capture
 * constructor takes the traits of one kind of mob. The traits it does not take stay null, so null
 * means not recorded rather than false or zero. The last constructor rebuilds a record from values
 * stored earlier. The static helpers map stored ordinals back to Bukkit enum constants.
 */
package me.jordan.mobcatcher;

import com.kill3rtaco.tacoserialization.InventorySerialization;

import java.io.Serializable;
import java.util.Collection;

import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;

/**
 * MCMobData
 * Holds data about captured mobs.
 */
public class MCMobData implements Serializable {
	
	private static final long serialVersionUID = 5953504568629150709L;
	String captPlayer, mobType, color, tamer, name, invBase64;
	/**
	 * These fields are boxed so that traits a constructor does not set stay null. They include
	 * ordinal-style IDs like those getSkeletonTypeFromID and getProfessionFromID accept.
	 */
	Integer age, ID, type, prof, size, invSize;
	double health, maxHealth;
	Boolean sheared, isAngry, isCharged, isSaddled, hasChest, isBaby, isVillager, isElder;
	String style, variant, horseColor;
	Double jumpStrength;
	/**
	 * These stay null when the mob had no potion effects or no equipment was passed in.
	 */
	MCPotionData potData;
	MCEquipData equipData;

	/*************************
	 * CONSTRUCTORS
	 *************************/

	public MCMobData(int ID, String name, double maxhealth, int year, String mobName, double HP, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.age = year;
		this.mobType = mobName;
		this.health = HP;
		this.maxHealth = maxhealth;
		if(name != null)
			this.name = name;
		// setPots needs a non-null collection; an empty one leaves potData null.
		setPots(pots);
	}

	public MCMobData(int ID, String name, double maxhealth, int year, String mobName, String woolColor, boolean shear, double HP, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.age = year;
		this.mobType = mobName;
		this.color = woolColor;
		this.sheared = shear;
		this.health = HP;
		this.maxHealth = maxhealth;
		if(name != null)
			this.name = name;
		setPots(pots);
	}

	public MCMobData(int ID, String name, double maxhealth, int year, boolean anger, String mobName, String owner, double HP, String collarcolor, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.age = year;
		this.mobType = mobName;
		this.tamer = owner;
		this.isAngry = anger;
		this.health = HP;
		this.maxHealth = maxhealth;
		this.color = collarcolor;
		if(name != null)
			this.name = name;
		setPots(pots);
	}	

	public MCMobData(int ID, String name, double maxhealth, int year, String mobName, int type, String owner, double HP, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.age = year;
		this.mobType = mobName;
		this.tamer = owner;
		this.type = type;
		this.health = HP;
		this.maxHealth = maxhealth;
		if(name != null)
			this.name = name;
		setPots(pots);
	}

	public MCMobData(int ID, String name, double maxhealth, String mobName, int profession, int year, double HP, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType  = mobName;
		this.prof = profession;
		this.age = year;
		this.health = HP;
		this.maxHealth = maxhealth;
		if(name != null)
			this.name = name;
		setPots(pots);
	}

	public MCMobData(int ID, String name, double maxhealth, String mobName, boolean charged, double HP, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType = mobName;
		this.health = HP;
		this.maxHealth = maxhealth;
		this.isCharged = charged;
		if(name != null)
			this.name = name;
		setPots(pots);
	}

	public MCMobData(int ID, String name, double maxhealth, String mobName, int year, boolean saddled, double HP, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType = mobName;
		this.health = HP;
		this.maxHealth = maxhealth;
		this.isSaddled = saddled;
		this.age = year;
		if(name != null)
			this.name = name;
		setPots(pots);
	}

	public MCMobData(int ID, String name, double maxhealth, String mobName, double HP, int slimeSize, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType = mobName;
		this.health = HP;
		this.maxHealth = maxhealth;
		this.size = slimeSize;
		if(name != null)
			this.name = name;
		setPots(pots);
	}

	public MCMobData(int ID, String name, double maxhealth, String mobName, double HP, int type, Collection<PotionEffect> pots, EntityEquipment eq) {
		this.ID = ID;
		this.mobType = mobName;
		this.health = HP;
		this.maxHealth = maxhealth;
		this.type = type;
		if (name != null)
			this.name = name;
		setPots(pots);
		// setEquips accepts a null eq and then leaves equipData null.
		setEquips(eq);
	}

	public MCMobData(int ID, String name, double maxhealth, String mobName, double HP, Collection<PotionEffect> pots, EntityEquipment eq, boolean baby) {
		this.ID = ID;
		this.mobType = mobName;
		this.health = HP;
		this.maxHealth = maxhealth;
		this.isBaby = baby;
		if (name != null)
			this.name = name;
		setPots(pots);
		setEquips(eq);
	}

	public MCMobData(int ID, String name, double maxhealth, String mobName, double HP, Collection<PotionEffect> pots, EntityEquipment eq, boolean baby, int profession) {
		this.ID = ID;
		this.mobType = mobName;
		this.health = HP;
		this.maxHealth = maxhealth;
		this.prof = profession;
		this.isBaby = baby;
		if (name != null)
			this.name = name;
		setPots(pots);
		setEquips(eq);
	}
	
	public MCMobData(int ID, String name, double maxhealth, int year, String mobName, double HP, Collection<PotionEffect> pots, String variant, String style, String color, double jump, Inventory inv, boolean chest, String owner) {
		this.ID = ID;
		this.age = year;
		this.mobType = mobName;
		this.health = HP;
		this.maxHealth = maxhealth;
		this.tamer = owner;
		this.variant = variant;
		this.style = style;
		this.horseColor = color;
		this.jumpStrength = jump;
		this.hasChest = chest;
		// The live Inventory is not stored. Instead it is turned into a string through
		// InventorySerialization, and its slot count is kept alongside. With no inventory, both
		// fields stay null.
		if (inv != null) { 
			this.invBase64 = InventorySerialization.serializeInventoryAsString(inv);
			this.invSize = inv.getSize();
		}
		if(name != null)
			this.name = name;
		setPots(pots);
	}

	public MCMobData(int ID, String name, double maxhealth, int year, String mobName, double HP, int type, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.age = year;
		this.mobType = mobName;
		this.health = HP;
		this.maxHealth = maxhealth;
		this.type = type;
		if (name != null) 
			this.name = name;
		setPots(pots);
	}

	public MCMobData(int ID, String name, double maxhealth, boolean isElder, String mobName, double HP, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType = mobName;
		this.health = HP;
		this.maxHealth = maxhealth;
		this.isElder = isElder;
		if (name != null)
			this.name = name;
		setPots(pots);
	}

	public MCMobData(int ID, String name, double maxhealth, String mobName, double HP, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType = mobName;
		this.health = HP;
		this.maxHealth = maxhealth;
		if (name != null)
			this.name = name;
		setPots(pots);
	}

	/**
	 * MCMobData
	 * Constructs a mob data object from already stored values.
	 */
	public MCMobData(Integer ID, String name, double maxhealth, String mobName, Double HP, MCPotionData pots, MCEquipData equip, Integer type, Integer age,
			Boolean saddled, Boolean isCharged, Boolean isAngry, String tamer, String woolColor, Boolean shear, Integer profession, 
			String variant, String style, String color, double jump, String inv, boolean chest) {
		// Potion and equipment data arrive already built and are assigned directly, with no call
		// to setPots or setEquips. This constructor does not restore invSize, size, isBaby or
		// isElder.
		this.ID = ID;
		this.mobType = mobName;
		// HP is unboxed into the primitive health field, so a null HP throws NullPointerException.
		this.health = HP;
		this.maxHealth = maxhealth;
		this.type = type;
		this.age = age;
		this.isSaddled = saddled;
		this.isCharged = isCharged;
		this.isAngry = isAngry;
		this.tamer = tamer;
		this.color = woolColor;
		this.sheared = shear;
		this.prof = profession;
		this.potData = pots;
		this.equipData = equip;
		this.variant = variant;
		this.style = style;
		this.horseColor = color;
		this.jumpStrength = jump;
		this.hasChest = chest;
		this.invBase64 = inv;
		if(name != null)
			this.name = name;
	}


	/*************************
	 * METHODS
	 *************************/
	/**
	 * Sets potion effects.
	 * 
	 * @param potList - list of effects active on the mob
	 */
	public void setPots(Collection<PotionEffect> potList) {
		// A null list throws NullPointerException. An empty list leaves potData as it was, which
		// is null in every capture constructor.
		if(!potList.isEmpty()) {
			potData = new MCPotionData(potList);
		}
	}

	/**
	 * Stores the mob's equipment
	 * 
	 * @param eq - equipment to record, may be null
	 */
	public void setEquips(EntityEquipment eq) {
		// Non-null equipment is copied slot by slot into a new MCEquipData, which replaces any
		// earlier one.
		if (eq != null) {
			equipData = new MCEquipData(eq);
		}
	}

	public static Skeleton.SkeletonType getSkeletonTypeFromID(int ID) {
		// This is a linear search by declaration position: ID 0 returns the first constant and ID
		// 1 the second. Any ID outside 0 to values().length-1, negatives included, falls through
		// to null, so callers must handle null.
		for (Skeleton.SkeletonType s : Skeleton.SkeletonType.values()) {
			if (s.ordinal() == ID)
				return s;
		}
		return null;
	}

	/**
	 * This is the same ordinal lookup for professions, and an out-of-range ID also returns null.
	 */
	public static Villager.Profession getProfessionFromID(int ID) {
		for (Villager.Profession v : Villager.Profession.values()) {
			if (v.ordinal() == ID)
				return v;
		}
		return null;
	}

}

/*
 * Serializable snapshot of a captured mob: an ID, a mob type name, health, whichever traits that
 * kind of mob has, and optional potion and equipment data. Each constructor fills only the fields
 * for one kind of mob and leaves the other boxed fields null; the constructors are told apart only
 * by parameter types and order. Every constructor ends by calling setPots, and the two that take
 * an EntityEquipment also call setEquips.
 */
package me.jordan.mobcatcher;

import java.io.Serializable;
import java.util.Collection;

import org.bukkit.inventory.EntityEquipment;
import org.bukkit.potion.PotionEffect;

@SuppressWarnings("unused")
public class MCMobData implements Serializable
{
	private static final long serialVersionUID = 5953504568629150709L;

	/**
	 * Boxed types, so fields that a constructor does not set stay null rather than 0 or false;
	 * code that unboxes them must know which constructor built the record.
	 */
	Integer ID, age, type, prof, health, size;
	String mobType, captPlayer, tamer, color;
	
	Boolean isAngry, isCharged, isSaddled, sheared;

	/**
	 * Stays null when the mob had no potion effects; see setPots.
	 */
	MCPotionData potData;
	/**
	 * Stays null unless a constructor received a non-null EntityEquipment.
	 */
	MCEquipData equipData;
	
	double locX, locY, locZ;
	
	public MCMobData(int ID, int age, String mobType, int health, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.age = age;
		this.mobType = mobType;
		this.health = health;

		setPots(pots);
	}
	
	public MCMobData(int ID, int age, String mobType, String color, boolean sheared, int health, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.age = age;
		this.mobType = mobType;
		this.color = color;
		this.sheared = sheared;
		this.health = health;
		
		setPots(pots);
	}
	
	public MCMobData(int ID, int age, boolean angry, String mobType, String tamer, int health, String color, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.age = age;
		this.mobType = mobType;
		this.tamer = tamer;
		this.isAngry = angry;
		this.health = health;
		this.color = color;
		
		setPots(pots);
	}
	
	public MCMobData(int ID, int age, String mobType, int type, String tamer, int health, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.age = age;
		this.mobType = mobType;
		this.tamer = tamer;
		this.type = type;
		this.health = health;
		
		setPots(pots);
	}
	
	public MCMobData(int ID, String mobType, int prof, int age, int health, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType = mobType;
		this.prof = prof;
		this.age = age;
		this.health = health;
		
		setPots(pots);
	}
	
	public MCMobData(int ID, String mobType, boolean charged, int health, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType = mobType;
		this.health = health;
		this.isCharged = charged;
		
		setPots(pots);
	}
	
	public MCMobData(int ID, String mobType, int age, boolean saddled, int health, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType = mobType;
		this.health = health;
		this.isSaddled = saddled;
		this.age = age;
		
		setPots(pots);
	}
	
	/**
	 * The only difference from the next constructor is the trailing EntityEquipment, and that is
	 * what sends the fourth int to size here and to type there.
	 */
	public MCMobData(int ID, String mobType, int health, int size, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType = mobType;
		this.health = health;
		this.size = size;
		
		setPots(pots);
	}
	
	public MCMobData(int ID, String mobType, int health, int type, Collection<PotionEffect> pots, EntityEquipment eq) {
		this.ID = ID;
		this.mobType = mobType;
		this.health = health;
		this.type = type;
		
		setPots(pots);
		setEquips(eq);
	}
	
	public MCMobData(int ID, String mobType, int health, Collection<PotionEffect> pots, EntityEquipment eq) {
		this.ID = ID;
		this.mobType = mobType;
		this.health = health;
		
		setPots(pots);
		setEquips(eq);
	}
	
	public MCMobData(int ID, String mobType, int health, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType = mobType;
		this.health = health;
		
		setPots(pots);
	}
	
	/**
	 * pots must be non-null because isEmpty is called on it directly; an empty collection leaves
	 * potData null.
	 */
	public void setPots(Collection<PotionEffect> pots)
	{
		if(!pots.isEmpty())
			this.potData = new MCPotionData(pots);
	}
	
	/**
	 * A null equipment leaves equipData null instead of recording empty slots.
	 */
	public void setEquips(EntityEquipment eq) {
		if(eq != null)
			this.equipData = new MCEquipData(eq);
	}
}

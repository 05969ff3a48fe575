/*
 * Holds the captured state of one mob in serializable fields so it can be kept in the capture list
 * and reapplied when an egg with the same ID is spawned. Each constructor fills only the fields
 * its mob kind uses and leaves the other boxed fields null. Every constructor routes potion
 * effects through setPots, and the equipment-bearing ones also call setEquips. Readers must know
 * which fields a given mobType filled before unboxing them.
 */
package me.jordan.mobcatcher;

import java.io.Serializable;
import java.util.Collection;

import net.minecraft.server.v1_4_5.ItemStack;

import org.bukkit.potion.PotionEffect;

/** A object designed to store all mob data in a quickly accessible form
 * 
 *
 */
public class MCMobData implements Serializable	{
	private static final long serialVersionUID = 5953504568629150709L;
	String captPlayer;
	String mobType, color, tamer;
	Integer age, ID, type, prof, health, size;
	double locX, locY, locZ;
	Boolean sheared, isAngry, isCharged, isSaddled;
	MCPotionData potData;
	MCEquipData equipData;
	
	/**
	 * For mobs that carry a colour and a shear state; color is a name that the spawner later
	 * matches with sheepColor.
	 */
	public MCMobData(int ID, int age, String mobType, String color, boolean sheared, int health, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.age = age;
		this.mobType = mobType;
		this.color = color;
		this.sheared = sheared;
		this.health = health;
		
		setPots(pots);
	}
	
	//MotherPigs, Bats
	public MCMobData(int ID, int age, String mobType, int health, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.age = age;
		this.mobType = mobType;
		this.health = health;
		setPots(pots);
	}
	
	//WOLF
	public MCMobData(int ID, int age, boolean angry, String mobType, String tamer, int health, String color, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.age = age;
		this.mobType = mobType;
		this.tamer = tamer;
		isAngry = angry;
		this.health = health;
		this.color = color;
		setPots(pots);
	}
	
	//OCELOT
	public MCMobData(int ID, int age, String mobType, int type, String tamer, int health, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.age = age;
		this.mobType = mobType;
		this.tamer = tamer;
		this.type = type;
		this.health = health;
		setPots(pots);
	}
	
	//VILLAGERS
	public MCMobData(int ID, String mobType, int prof, int age, int health, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType = mobType;
		this.prof = prof;
		this.age = age;
		this.health = health;
		setPots(pots);
	}
	
	//CREEPERS
	public MCMobData(int ID, String mobType, boolean charged, int health, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType = mobType;
		this.health = health;
		isCharged = charged;
		setPots(pots);
	}
	
	//PIGS
	public MCMobData(int ID, String mobType, int age, boolean saddled, int health, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType = mobType;
		this.health = health;
		isSaddled = saddled;
		this.age = age;
		setPots(pots);
	}
	
	//SLIMES
	public MCMobData(int ID, String mobType, int health, int size, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType = mobType;
		this.health = health;
		this.size = size;
		setPots(pots);
	}
	
	//SKELETONS
	public MCMobData(int ID, String mobType, int health, int type, Collection<PotionEffect> pots, ItemStack[] i) {
		this.ID = ID;
		this.mobType = mobType;
		this.health = health;
		this.type = type;
		setPots(pots);
		setEquips(i);
	}
	
	//ONLY EQUIP
	public MCMobData(int ID, String mobType, int health, Collection<PotionEffect> pots, ItemStack[] i) {
		this.ID = ID;
		this.mobType = mobType;
		this.health = health;
		setPots(pots);
		setEquips(i);
	}
	
	//EVERYTHING ELSE
	public MCMobData(int ID, String mobType, int health, Collection<PotionEffect> pots) {
		this.ID = ID;
		this.mobType = mobType;
		this.health = health;
		setPots(pots);
	}
	
	//quicker to set pots and equip 
	public void setPots(Collection<PotionEffect> pots) {
		if(!pots.isEmpty()) {
			potData = new MCPotionData(pots);
		}
	}
	
	/**
	 * A null array leaves equipData null, so no equipment is applied later.
	 */
	public void setEquips(ItemStack[] i) {
		if(i != null) {
			equipData = new MCEquipData(i);
		}
	}
}

/*
 * Serializable record of one captured mob, keyed by an integer ID, that MCPlayerListener looks up
 * by the ID stored on an egg. Each constructor sets ID, mobType and health plus the fields one
 * kind of mob needs.
 */
package me.jordan.mobcatcher;

import java.io.Serializable;

public class MCMobData implements Serializable {
	
	private static final long serialVersionUID = 5953504568629150709L;
	
	/**
	 * Fields are package-private so MCPlayerListener reads them directly. A constructor leaves any
	 * field it does not take at its default: null, 0 or false.
	 */
	String mobType;
	String captPlayer;
	String color;
	String tamer;
	
	int ID;
	int health;
	int prof;
	int type;
	int age;
	
	boolean sheared;
	boolean isAngry;
	boolean isCharged;
	boolean isSaddled;
	
	double locX;
	double locY;
	double locZ;
	
	public MCMobData(int ID, String mobType, int health) {
		this.ID = ID;
		this.mobType = mobType;
		this.health = health;
	}
	public MCMobData(int ID, String mobType, int age, boolean saddled, int health) {
		this.ID = ID;
		this.mobType = mobType;
		this.health = health;
		this.isSaddled = saddled;
		this.age = age;
	}
	public MCMobData(int ID, String mobType, boolean charged, int health) {
		this.ID = ID;
		this.mobType = mobType;
		this.health = health;
		this.isCharged = charged;
	}
	/**
	 * This overload and the next take the same types except one int against one boolean. Java
	 * picks between them by argument order.
	 */
	public MCMobData(int ID, int age, String mobType, int type, String tamer, int health) {
		this.ID = ID;
		this.age = age;
		this.mobType = mobType;
		this.tamer = tamer;
		this.type = type;
		this.health = health;
	}
	public MCMobData(int ID, String mobType, int prof, int age, int health) {
		this.ID = ID;
		this.mobType = mobType;
		this.prof = prof;
		this.age = age;
		this.health = health;
	}
	public MCMobData(int ID, int age, boolean angry, String mobType, String tamer, int health) {
		this.ID = ID;
		this.age = age;
		this.mobType = mobType;
		this.tamer = tamer;
		this.isAngry = angry;
		this.health = health;
	}
	public MCMobData(int ID, int age, String mobType, String color, boolean sheared, int health) {
		this.ID = ID;
		this.age = age;
		this.mobType = mobType;
		this.color = color;
		this.sheared = sheared;
		this.health = health;
	}

}

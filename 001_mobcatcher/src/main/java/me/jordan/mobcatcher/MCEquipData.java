/*
 * Captures a living mob's five equipment slots as serializable MCEquipObject entries and later
 * puts them back on a spawned entity through its server handle. The list index is the slot number,
 * so the constructor, equipMob and the getters all depend on empty slots being kept as null
 * placeholders rather than dropped.
 */
package me.jordan.mobcatcher;

import java.io.Serializable;
import java.util.ArrayList;

import net.minecraft.server.v1_4_5.EntityLiving;
import net.minecraft.server.v1_4_5.ItemStack;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_4_5.entity.CraftLivingEntity;
import org.bukkit.entity.Entity;

/** An object designed to store mob equips quickly and efficiently
 * 
 *
 */
public class MCEquipData implements Serializable {
	private static final long serialVersionUID = 8962632815165979749L;
	ArrayList<MCEquipObject> equips = new ArrayList<MCEquipObject>();
	
	public MCEquipData(ItemStack[] items) {
		equips.ensureCapacity(5);
		
		// Reads slots 0 to 4, so the array needs at least five entries; a null slot is still added
		// so that later indices stay aligned.
		for(int i = 0; i <= 4; i++) {
			if(items[i] != null) {
				MCEquipObject ob = new MCEquipObject(items[i]);
				equips.add(i, ob);
			} else {
				equips.add(i, null);
			}
		}
	}
	
	public void equipMob(Entity entity) {
		EntityLiving liv = ((CraftLivingEntity)entity).getHandle();
		
		// Null slots are skipped, leaving whatever the spawned entity already holds there.
		for(int i = 0; i <= 4; i++) {
			if(equips.get(i) != null) {
				liv.setEquipment(i, equips.get(i).getItemStack());
			}
		}
	}
	
	/**
	 * The getters read slot 0 as weapon, 1 boots, 2 legs, 3 chest and 4 helmet; an empty slot
	 * gives an empty string.
	 */
	public String getWeapon() {
		return equips.get(0) != null ? Material.getMaterial(equips.get(0).itemId).name() : "";
	}
	
	public String getHelmet() {
		return equips.get(4) != null ? Material.getMaterial(equips.get(4).itemId).name() : "";
	}
	
	public String getChest() {
		return equips.get(3) != null ? Material.getMaterial(equips.get(3).itemId).name() : "";
	}
	
	public String getLegs() {
		return equips.get(2) != null ? Material.getMaterial(equips.get(2).itemId).name() : "";
	}
	
	public String getBoots() {
		return equips.get(1) != null ? Material.getMaterial(equips.get(1).itemId).name() : "";
	}
}

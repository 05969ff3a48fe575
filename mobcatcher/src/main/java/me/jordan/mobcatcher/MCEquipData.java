/*
 * Captures a living entity's four armor pieces and held item into a serializable list, and later
 * puts them back on a mob. The constructor stores armor in the order Bukkit returns it and keeps
 * null slots as null entries so positions stay fixed, then appends the held item. equipMob and the
 * string getters rely on that layout: indices 0 to 3 are boots, leggings, chestplate and helmet,
 * and index 4 is the held item.
 */
package me.jordan.mobcatcher;

import java.io.Serializable;
import java.util.ArrayList;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;

public class MCEquipData implements Serializable {
	private static final long serialVersionUID = 8962632815165979749L;
	ArrayList<MCEquipObject> equips = new ArrayList<MCEquipObject>();

	public MCEquipData(EntityEquipment eq) {
		ItemStack[] armorContents = eq.getArmorContents();
		// Capacity of five covers the four armor slots plus the held item.
		this.equips.ensureCapacity(5);

		int index = 0;
		for(ItemStack stack : armorContents) {
			if(stack != null) {
				MCEquipObject equipObject = new MCEquipObject(stack);

				// index always equals the current size here, so each add appends and the slot
				// order of armorContents is kept.
				this.equips.add(index++, equipObject);
			}
			else
				this.equips.add(index++, null);
		}
		MCEquipObject held = new MCEquipObject(eq.getItemInHand());
		this.equips.add(index++, held);
	}

	public void equipMob(Entity entity)
	{
		EntityEquipment eq = ((LivingEntity) entity).getEquipment();

		for(int i = 0; i < this.equips.size(); i++) {
			// A null (empty) stored armor slot leaves the mob's current gear there.
			if(this.equips.get(i) == null)
				continue;
			ItemStack item = this.equips.get(i).getItemStack();

			// AIR entries are skipped as well, so an empty stored slot never strips the mob's
			// existing gear.
			if(item.getType() != Material.AIR) {
				if(i == 0)
					eq.setBoots(item);
				else if(i == 1)
					eq.setLeggings(item);
				else if(i == 2)
					eq.setChestplate(item);
				else if(i == 3)
					eq.setHelmet(item);
				else if(i == 4)
					eq.setItemInHand(item);
			}
		}
	}

	public String getWeapon() {
		// Yields "ench" plus the material name when the stored item has an enchantment (an
		// enchanted iron sword gives "enchIRON_SWORD"), or "" for a null slot; the getters below
		// repeat this for indices 3 down to 0.
		return (equips.get(4) != null)? (equips.get(4).hasEnchant() ? "ench": "") + Material.getMaterial(equips.get(4).itemId).name(): "";
	}

	public String getHelmet() {
		return (equips.get(3) != null)? (equips.get(3).hasEnchant() ? "ench": "") + Material.getMaterial(equips.get(3).itemId).name(): "";
	}

	public String getChest() {
		return (equips.get(2) != null)? (equips.get(2).hasEnchant() ? "ench": "") + Material.getMaterial(equips.get(2).itemId).name(): "";
	}

	public String getLegs() {
		return (equips.get(1) != null)? (equips.get(1).hasEnchant() ? "ench": "") + Material.getMaterial(equips.get(1).itemId).name(): "";
	}

	public String getBoots() {
		return (equips.get(0) != null)? (equips.get(0).hasEnchant() ? "ench": "") + Material.getMaterial(equips.get(0).itemId).name(): "";
	}
}

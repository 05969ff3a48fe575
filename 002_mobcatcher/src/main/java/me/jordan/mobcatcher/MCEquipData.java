/*
 * Records a mob's armor and held item as a serializable list of MCEquipObject entries, and can
 * later put them back on a living entity. A list position stands for a slot, as equipMob and the
 * getters read it: 0 boots, 1 leggings, 2 chestplate, 3 helmet, 4 hand.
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
    /**
     * Null entries are empty armor slots. The getters index the list directly, so it needs at
     * least five entries.
     */
    ArrayList<MCEquipObject> equips = new ArrayList<MCEquipObject>();

    //List of equipment on a mob
    public MCEquipData(EntityEquipment eq) {
        ItemStack[] armor = eq.getArmorContents();
        int index = 0;
        equips.ensureCapacity(5); //fixed number based on equipment slot count
        for(ItemStack i : armor) {
            if(i != null) {
                MCEquipObject t = new MCEquipObject(i);
                equips.add(index++, t);
            } else {
                // add null value
                equips.add(index++, null);
            }
        }

        // The hand item is always wrapped and never stored as null. It lands right after the last
        // armor piece, at index 4 when the armor array has four entries.
        MCEquipObject hand = new MCEquipObject(eq.getItemInHand());
        equips.add(index++, hand);
    }

    //equips armor/items on a mob
    public void equipMob(Entity entity) {
        // The entity must be a LivingEntity, or this cast throws ClassCastException.
        EntityEquipment eq = ((LivingEntity) entity).getEquipment();

        for(int i = 0; i < equips.size(); i++) {
            // Null and AIR entries are skipped, so the mob keeps whatever it already has in that
            // slot.
            if(equips.get(i) == null) continue;
            ItemStack item = equips.get(i).getItemStack();
            if(item.getType() != Material.AIR) {
                if(i == 0) {eq.setBoots(item);} 
                else if(i == 1) {eq.setLeggings(item);} 
                else if(i == 2) {eq.setChestplate(item);} 
                else if (i == 3) {eq.setHelmet(item);} 
                else if(i == 4) {eq.setItemInHand(item);} 
            }
        }
    }

    public String getWeapon() {
        // The label is "ench" when any enchantment is stored, followed by the material name; an
        // enchanted diamond sword gives "enchDIAMOND_SWORD", and an empty slot gives "". The four
        // getters below follow the same pattern.
        return ((equips.get(4))!=null)?((equips.get(4).hasEnchant())?"ench":"")+Material.getMaterial(equips.get(4).itemId).name():"";
    }

    public String getHelmet() {
        return ((equips.get(3))!=null)?((equips.get(3).hasEnchant())?"ench":"")+Material.getMaterial(equips.get(3).itemId).name():"";
    }

    public String getChest() {
        return ((equips.get(2))!=null)?((equips.get(2).hasEnchant())?"ench":"")+Material.getMaterial(equips.get(2).itemId).name():"";
    }

    public String getLegs() {
        return ((equips.get(1))!=null)?((equips.get(1).hasEnchant())?"ench":"")+Material.getMaterial(equips.get(1).itemId).name():"";
    }

    public String getBoots() {
        return ((equips.get(0))!=null)?((equips.get(0).hasEnchant())?"ench":"")+Material.getMaterial(equips.get(0).itemId).name():"";
    }
}

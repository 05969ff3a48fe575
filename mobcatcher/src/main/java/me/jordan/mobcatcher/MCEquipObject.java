/*
 * Keeps one item stack in serializable form: its numeric type id, durability and enchantments by
 * numeric id. getItemStack turns these back into a new stack.
 */
package me.jordan.mobcatcher;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

public class MCEquipObject implements Serializable {

    private static final long serialVersionUID = -3101503251804732L;
    Integer itemId, dura;
    /**
     * Maps enchantment id to level. An empty map means the item is unenchanted, which is what
     * hasEnchant reports.
     */
    HashMap<Integer, Integer> ench = new HashMap<Integer, Integer>();

    public MCEquipObject(ItemStack i) {
        itemId = i.getTypeId();
        dura = Integer.valueOf(i.getDurability());
        Map<Enchantment,Integer> enchants = i.getEnchantments();
        for (Enchantment t: enchants.keySet()) {
            ench.put(t.getId(), enchants.get(t));
        }
    }

    public ItemStack getItemStack() {
        // The rebuilt stack always has amount 1, whatever the source amount was, and durability
        // narrows back to a short.
        ItemStack ret = new ItemStack(itemId, 1, dura.shortValue());
        if (hasEnchant()) {
            for(Map.Entry<Integer, Integer> en: ench.entrySet()) {
                // Unsafe adding applies the stored levels even above an enchantment's normal
                // maximum.
                ret.addUnsafeEnchantment(Enchantment.getById(en.getKey()), en.getValue());
            }
            return ret;
        } else {
            return ret;
        }
    }

    public boolean hasEnchant() {
        if (ench.isEmpty()) {
            return false;
        } else {
            return true;
        }
    }
}

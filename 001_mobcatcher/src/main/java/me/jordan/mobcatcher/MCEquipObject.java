/*
 * Reduces a server item stack to its type id, durability and enchantment id-to-level pairs, which
 * are plain values that serialize, and rebuilds an equivalent stack from them on demand.
 */
package me.jordan.mobcatcher;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.server.v1_4_5.ItemStack;

import org.bukkit.craftbukkit.v1_4_5.inventory.CraftItemStack;
import org.bukkit.enchantments.Enchantment;

/** An object designed to store an equips details
 * 
 *
 */
public class MCEquipObject implements Serializable {
	private static final long serialVersionUID = -3101503251804732L;
	int itemId;
	int dura;
	HashMap<Integer, Integer> ench = new HashMap<Integer, Integer>();	
	
	public MCEquipObject(ItemStack item) {
		CraftItemStack cis = new CraftItemStack(item);
		itemId = cis.getTypeId();
		dura = cis.getDurability();
		
		Map<Enchantment, Integer> emap = cis.getEnchantments(); 
		
		// Enchantments are keyed by numeric id, so the map holds only Integers.
		for(Enchantment e : emap.keySet()) {
			ench.put(e.getId(), emap.get(e));
		}
	}
	
	public ItemStack getItemStack(){
		CraftItemStack cis = new CraftItemStack(itemId ,dura);
		
		// Each stored id is turned back into an Enchantment and re-added at its saved level before
		// the server handle is returned.
		for(Iterator<Integer> it = ench.keySet().iterator(); it.hasNext();) {
			int i = it.next();
			cis.addEnchantment(Enchantment.getById(i), ench.get(i));
		}
		
		return cis.getHandle();
	}
	
}

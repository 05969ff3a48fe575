/* Stand-in for Spout's SpoutItemStack (Spout cannot be had here): a custom item is a flint stack whose durability is
   the custom item's id. */
package org.getspout.spoutapi.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.getspout.spoutapi.material.item.GenericCustomItem;

public class SpoutItemStack extends ItemStack {
    public SpoutItemStack(GenericCustomItem item, int amount) {
        super(Material.FLINT, amount, (short) item.getCustomId());
    }

    public SpoutItemStack(ItemStack item) {
        super(item);
    }

    public boolean isCustomItem() {
        return getType() == Material.FLINT && GenericCustomItem.byId(getDurability()) != null;
    }
}

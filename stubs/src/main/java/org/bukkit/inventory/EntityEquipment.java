/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.inventory;

import org.bukkit.Material;

/** What a mob holds and wears; empty slots give air stacks, as in Bukkit. */
public class EntityEquipment {
    private ItemStack hand, helmet, chestplate, leggings, boots;

    private static ItemStack orAir(ItemStack item) {
        return item == null ? new ItemStack(Material.AIR, 0) : item.clone();
    }

    public ItemStack getItemInHand() {
        return orAir(hand);
    }

    public void setItemInHand(ItemStack item) {
        hand = orAir(item);
    }

    public ItemStack getHelmet() {
        return orAir(helmet);
    }

    public void setHelmet(ItemStack item) {
        helmet = orAir(item);
    }

    public ItemStack getChestplate() {
        return orAir(chestplate);
    }

    public void setChestplate(ItemStack item) {
        chestplate = orAir(item);
    }

    public ItemStack getLeggings() {
        return orAir(leggings);
    }

    public void setLeggings(ItemStack item) {
        leggings = orAir(item);
    }

    public ItemStack getBoots() {
        return orAir(boots);
    }

    public void setBoots(ItemStack item) {
        boots = orAir(item);
    }

    /** Boots, leggings, chestplate, helmet. */
    public ItemStack[] getArmorContents() {
        return new ItemStack[] { getBoots(), getLeggings(), getChestplate(), getHelmet() };
    }
}

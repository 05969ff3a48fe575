/* Stand-in for the CraftBukkit 1.4.7 server internal Item (the real server cannot be had here): the item table
   entry whose maxStackSize plugins change by reflection; the stand-in server's inventories stack spawn eggs by it. */
package net.minecraft.server.v1_4_R1;

public class Item {
    public static final Item MONSTER_EGG = new Item(383);

    public final int id;
    protected int maxStackSize = 64;

    protected Item(int id) {
        this.id = id;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }
}

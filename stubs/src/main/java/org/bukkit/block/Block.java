/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

/** One block of a stand-in world: its type, data value and, for signs, four lines of text. */
public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;
    private byte data;
    final String[] lines = { "", "", "", "" };

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public byte getData() {
        return data;
    }

    public void setData(byte data) {
        this.data = data;
    }

    public Block getRelative(BlockFace face) {
        return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
    }

    public BlockState getState() {
        boolean sign = type == Material.SIGN_POST || type == Material.WALL_SIGN;
        return sign ? new Sign(this) : new BlockState(this);
    }

    /** Turns the block to air and drops it as an item, as mining it would. */
    public boolean breakNaturally() {
        if (type == Material.AIR) {
            return false;
        }
        Material drop = type == Material.SIGN_POST || type == Material.WALL_SIGN ? Material.SIGN : type;
        type = Material.AIR;
        world.dropItemNaturally(getLocation(), new ItemStack(drop, 1));
        return true;
    }
}

/*
 * Launches an egg item as a dropped Item entity, either from a player's hand or from a dispenser,
 * and passes that entity to MCScheduler for follow-up. Both paths add an unsafe knockback
 * enchantment to the thrown stack, call plugin.spawnEvent.getEggID on the egg stack, drop it into
 * the world and set its velocity before scheduling. The dispenser path gets a one-block horizontal
 * direction through getDirection and getSpawnBlock, scaled by the Dispensers.Power config value.
 */
package me.jordan.mobcatcher;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Dispenser;
import org.bukkit.util.Vector;

public class MCThrownEgg {
    MobCatcher plugin;

    public MCThrownEgg(MobCatcher instance) {
        plugin = instance;
    }

    public void playerThrowEvent(Player player) {

        final ItemStack eggItem = player.getItemInHand();
        // A one-item copy is thrown, so eggItem keeps the hand's full count for the survival
        // bookkeeping below.
        ItemStack throwStack = new ItemStack(eggItem);
        throwStack.setAmount(1);
        int amt = eggItem.getAmount();
        final Location pLoc = player.getEyeLocation();

        throwStack.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 69);
        final Item thrownEggItem = player.getWorld().dropItem(pLoc, throwStack);
        // The eye direction is used unscaled as the launch velocity.
        thrownEggItem.setVelocity(pLoc.getDirection());
        // Only survival mode uses up an egg: a single egg empties the hand and a larger stack
        // shrinks by one, while other game modes leave the hand unchanged.
        if (player.getGameMode() == GameMode.SURVIVAL && amt == 1) {
            plugin.spawnEvent.getEggID(eggItem);
            player.setItemInHand(null);
        } else if (player.getGameMode() == GameMode.SURVIVAL && amt > 1) {
            plugin.spawnEvent.getEggID(eggItem);
            eggItem.setAmount(amt - 1);
            player.setItemInHand(eggItem);

        }

        MCScheduler sche = new MCScheduler(plugin);
        sche.scheduler(thrownEggItem);


    }


    public void dispenserThrowEvent(final Block block, Event event) {
        final ItemStack eggItem = ((BlockDispenseEvent) event).getItem();
        final Location dLoc = block.getLocation();
        BlockState state = block.getState();
        Dispenser disp = (Dispenser) state.getData();
        // The face opposite the dispenser's facing picks the offset used in getSpawnBlock.
        final BlockFace face = disp.getFacing().getOppositeFace();

        Vector v = getDirection(dLoc, face);

        plugin.spawnEvent.getEggID(eggItem);
        eggItem.addUnsafeEnchantment(Enchantment.ARROW_KNOCKBACK, 69);
        // dLoc was already moved once inside getDirection, so the block's own location is used.
        final Item thrownEggItem = block.getWorld().dropItem(getSpawnBlock(face, block.getLocation()), eggItem);
        thrownEggItem.setVelocity(v.multiply(plugin.getConfig().getDouble("Dispensers.Power")));


        MCScheduler sche = new MCScheduler(plugin);
        sche.scheduler(thrownEggItem);


    }

    /**
     * v1 is read before getSpawnBlock moves dLoc, so for NORTH at (10,64,5) the result is
     * (11,64,5) minus (10,64,5), which is (1,0,0).
     */
    public Vector getDirection(Location dLoc, BlockFace face) {
        Vector v1 = dLoc.toVector();
        Vector v2 = getSpawnBlock(face, dLoc).toVector();

        Vector direction = v2.subtract(v1);
        return direction;
    }

    /**
     * Location.add and subtract change dLoc itself, and any face other than the four horizontal
     * ones returns null.
     */
    public Location getSpawnBlock(BlockFace face, Location dLoc) {
        Location eLoc = null;
        if (face == BlockFace.NORTH) {
            eLoc = dLoc.add(1, 0, 0);
        } else if (face == BlockFace.SOUTH) {
            eLoc = dLoc.subtract(1, 0, 0);
        } else if (face == BlockFace.EAST) {
            eLoc = dLoc.add(0, 0, 1);
        } else if (face == BlockFace.WEST) {
            eLoc = dLoc.subtract(0, 0, 1);
        }
        return eLoc;
    }


}

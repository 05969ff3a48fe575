/*
 * Guards areas around protective signs. onSignChangeEvent checks the typed lines, the player's
 * sign limit, the radius and any overlap with other owners' areas, then rewrites the sign and
 * records an MCSignData in plugin.signEvent's list. Other code asks signRadius whether a player
 * may release an egg at an entity's spot. onBlockBreak lets only the owner or a holder of
 * mobcatcher.op.sign remove a recorded sign. onBlockPhysics stops physics from acting on signs
 * headed "[MobCatcher]". signList is the shared state that the checks and the removal read.
 */
package me.jordan.mobcatcher;

import java.util.HashSet;
import java.util.Iterator;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPhysicsEvent;
import org.bukkit.event.block.SignChangeEvent;

public class MCSign implements Listener {

    MobCatcher plugin;
    /**
     * Every recorded protective sign. It is a HashSet, so iteration order is unspecified: where
     * several signs cover one spot, which of them answers first in signRadius is not fixed.
     */
    public HashSet<MCSignData> signList = new HashSet<MCSignData>();

    public MCSign(MobCatcher instance) {

        plugin = instance;
    }

//	FUNCTIONS
    //For other classes to check if player can throw egg in protected area
    public boolean signRadius(Entity entity, Player player) {

        MCLocationHandler mclh;
        double dx;
        double dy;
        double dz;
        Location eloc;

        //Checks eggs around every sign
        for (MCSignData sign : signList) {

            // Only signs in the entity's world count, and world names compare ignoring case.
            if (sign.worldName.equalsIgnoreCase(entity.getWorld().getName())) {

                eloc = entity.getLocation();
                mclh = new MCLocationHandler(eloc, sign.getLocation());

                // These are per-axis gaps from an MCLocationHandler built over the entity and the
                // sign. The area is a cube, not a sphere, so each axis is tested on its own.
                dx = mclh.getLargeX() - mclh.getSmallX();
                dy = mclh.getLargeY() - mclh.getSmallY();
                dz = mclh.getLargeZ() - mclh.getSmallZ();

                // Example with radius 5: gaps of 3, 5 and 2 are all inside, since the test is
                // inclusive. A gap of 6 on any one axis puts the spot outside this sign.
                if (Math.abs(dx) <= sign.signRadius && Math.abs(dy) <= sign.signRadius && Math.abs(dz) <= sign.signRadius) {
                    // The first covering sign decides and later signs are not checked. Owner names
                    // compare ignoring case.
                    if (player.getName().equalsIgnoreCase(sign.signPlayer) || player.hasPermission("mobcatcher.op.ignoreprotection")) {
                        return true; //If egg is thrown by sign owner or an ignoring player, make true
                    } else {
                        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + sign.signPlayer + " has protected this Area!");
                        return false; //makes egg unthrowable
                    }
                }
            }
        }
        // No sign in the entity's world covers the spot, which includes an empty signList.
        return true;
    }

//	EVENT HANDLERS
    @EventHandler
    public void onSignChangeEvent(SignChangeEvent event) {

        Player player = event.getPlayer();
        String playerName = player.getName();
        Location signLoc = event.getBlock().getLocation();
        int radius = 0;
        int counter = 0;

        // mcShield may be absent. When it is present and reports true, it has taken this sign, and
        // every check below is skipped.
        if (plugin.mcShield != null) {

            if (plugin.mcShield.onSignChangeEvent(event) == true) { //Top priority sign to check
                return;
            }

        }

        // Only signs whose first line reads mobcatcher, in any case, are handled. The first two
        // branches reject a filled fourth line or an empty second line, and they leave the sign as
        // typed. The second line holds the location name.
        if ((event.getLine(0).equalsIgnoreCase("mobcatcher")) && !(event.getLine(3).isEmpty())) {//Line 4 must be empty
            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Line 4 must be left blank");
        } else if ((event.getLine(0).equalsIgnoreCase("mobcatcher")) && (event.getLine(1).isEmpty())) {
            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You must provide a location name.");
        } else if ((event.getLine(0).equalsIgnoreCase("mobcatcher")) && !(event.getLine(1).isEmpty()) && event.getLine(3).isEmpty()) {//--If location name given

            // Without mobcatcher.sign nothing happens and the sign stays as typed.
            if (player.hasPermission("mobcatcher.sign") == true) {//--If player has permission

                for (MCSignData sign : this.signList) {
                    if (sign.signPlayer.equalsIgnoreCase(player.getName())) {
                        counter++;
                    }
                }

                // Example: with SignLimit 3, a player who already owns 3 signs gets counter 3 >= 3
                // and fails. Holders of mobcatcher.op.sign skip the limit.
                if (counter >= plugin.getConfig().getInt("SignProtection.Default.SignLimit") && !player.hasPermission("mobcatcher.op.sign")) {
                    //--Player is over the limit and is not op
                    signFail(event, player);
                    player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You cannot place anymore signs.");
                    return;
                }

                //--Determine radius size
                if ((event.getLine(2).isEmpty()) && (plugin.getConfig().getBoolean("SignProtection.PlayerSet.Enabled") == false)) { //Don't set to anything; don't let players set radius

                    radius = plugin.getConfig().getInt("SignProtection.Default.Radius"); //Set to default radius
                } else if (!(event.getLine(2).isEmpty()) && (plugin.getConfig().getBoolean("SignProtection.PlayerSet.Enabled") == false)) { //Set to something; don't let players set radius

                    player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "You cannot set a custom radius.");
                    radius = plugin.getConfig().getInt("SignProtection.Default.Radius"); //Set to default radius
                } else if ((event.getLine(2).isEmpty()) && (plugin.getConfig().getBoolean("SignProtection.PlayerSet.Enabled") == true)) { //Don't set to anything; let players set radius

                    player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Using default radius");
                    radius = plugin.getConfig().getInt("SignProtection.Default.Radius"); //Set default radius
                } else if (!(event.getLine(2).isEmpty()) && (plugin.getConfig().getBoolean("SignProtection.PlayerSet.Enabled") == true)) { //Set to something; let players set radius

                    // This branch is reached only when PlayerSet is enabled and the third line has
                    // text. Every other combination above takes the default radius, with a notice
                    // when a typed radius is ignored.
                    String intString = event.getLine(2);

                    try {                           //Test if integer
                        radius = Integer.parseInt(intString);
                    } catch (Exception e) {
                        // Text that parseInt rejects, such as "ten" or "5.5", ends here. signFail
                        // overwrites all four lines with a red failure notice before creation
                        // stops.
                        signFail(event, player);
                        player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "Radius must be an integer.");
                        return;
                    }
                }

                // The cap also applies to the default radius: with Default.Radius 10 and MaxRadius
                // 8, a non-op gets 8. Holders of mobcatcher.op.sign keep any value.
                if (radius > plugin.getConfig().getInt("SignProtection.PlayerSet.MaxRadius") && player.hasPermission("mobcatcher.op.sign") == false) {
                    player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "This radius exceeds the radius limit. Using max radius.");
                    radius = plugin.getConfig().getInt("SignProtection.PlayerSet.MaxRadius");
                }

                MCLocationHandler mclh;
                double dx;
                double dy;
                double dz;
                boolean overlap = false;

                for (MCSignData sign : this.signList) {

                    // Signs in other worlds never overlap.
                    if (!sign.worldName.equalsIgnoreCase(signLoc.getWorld().getName())) continue;
                    // Two cubic areas meet when every axis gap is at most the sum of their radii.
                    // For example, radii 5 and 3 meet at a gap of 8 but not at 9.
                    mclh = new MCLocationHandler(signLoc, sign.getLocation());
                    dx = mclh.getLargeX() - mclh.getSmallX();
                    dy = mclh.getLargeY() - mclh.getSmallY();
                    dz = mclh.getLargeZ() - mclh.getSmallZ();

                    if (Math.abs(dx) <= sign.signRadius + radius && Math.abs(dy) <= sign.signRadius + radius && Math.abs(dz) <= sign.signRadius + radius) {

                        // Another owner's area fails the sign; the player's own areas are noted, and
                        // the remaining signs are still checked.
                        if (!player.getName().equalsIgnoreCase(sign.signPlayer)) { //If protected area overlaps with another protected area
                            signFail(event, player);//Player can only overlap his/her own areas
                            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + sign.signPlayer + " has already protected this area");
                            return;
                        } else {
                            overlap = true;
                        }
                    }
                }

                // Overlapping only the player's own areas is allowed and merely reported.
                if (overlap) {
                    player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Areas overlap.");
                }
                event.setLine(0, "§e[MobCatcher]");
                event.setLine(2, "§1" + player.getName());
                event.setLine(3, "§1" + radius);
                player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Protective Sign successfully created.");
                // The record takes the sign block's location and the player's name, and is added
                // to plugin.signEvent's list.
                MCSignData signData = new MCSignData(playerName, signLoc, radius);
                plugin.signEvent.signList.add(signData);

            }
        }
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {

        Location loc = event.getBlock().getLocation();
        Player player = event.getPlayer();
        int blocktype = event.getBlock().getType().getId();
        int locx = loc.getBlockX();
        int locy = loc.getBlockY();
        int locz = loc.getBlockZ();

        if (blocktype == 63 || blocktype == 68) { //Sign post or wall sign

            // A copy, so the remove below leaves the set that is being iterated alone.
            HashSet<MCSignData> tempSignList = new HashSet<MCSignData>(signList);

            try {

                MCSignData sign;

                for (Iterator<MCSignData> iterator = tempSignList.iterator(); iterator.hasNext();) {
                    sign = iterator.next();

                    // A record matches on the breaking player's world and the exact block
                    // coordinates, which MCSignData stores as whole numbers.
                    if (sign.worldName.equalsIgnoreCase(player.getWorld().getName())
                            && sign.locx == locx
                            && sign.locy == locy
                            && sign.locz == locz) {

                        // Anyone other than the owner without mobcatcher.op.sign is refused, and
                        // the break is cancelled, so both the sign and its record stay. The owner
                        // or an op removes the record from signList itself, not from the copy.
                        if (!player.getName().equalsIgnoreCase(sign.signPlayer) && !player.hasPermission("mobcatcher.op.sign")) {
                            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.RED + "This is not your sign.");
                            event.setCancelled(true);
                        } else {
                            signList.remove(sign);
                            player.sendMessage(ChatColor.YELLOW + "MobCatcher: " + ChatColor.BLUE + "Sign successfully removed.");
                        }
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    @EventHandler
    public void onBlockPhysics(BlockPhysicsEvent event) {

        Material material = event.getBlock().getType();

        if (material != null && !event.isCancelled()) {
            if ((material.equals(Material.SIGN_POST)) || (material.equals(Material.WALL_SIGN)) || (material.equals(Material.SIGN))) {

                // Only sign materials reach this cast, so getState here yields a sign's state.
                Sign sign = (Sign) event.getBlock().getState();
                // Colour codes are stripped before the compare. Both the yellow header of a
                // created sign and the red header that signFail writes therefore match, and
                // physics is cancelled for either.
                if (ChatColor.stripColor(sign.getLine(0)).equalsIgnoreCase("[MobCatcher]")) {
                    event.setCancelled(true);
                }
            }
        }
    }

//	FAILED SIGN
    public void signFail(Event event, Player player) {
        ((SignChangeEvent) event).setLine(0, "§4[MobCatcher]");
        ((SignChangeEvent) event).setLine(1, " ");
        ((SignChangeEvent) event).setLine(2, "§4Failed to");
        ((SignChangeEvent) event).setLine(3, "§4Create");
    }
}

/* Part of the stand-in server behind the Bukkit 1.4.7 API (the real server cannot be had here). */
package org.bukkit.standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Villager;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * A connected player: 36-slot inventory, game mode, op status or granted permissions, and the chat lines it was
 * sent. The action methods do what a game client makes the server do, firing the events Bukkit fires.
 */
public class StandInPlayer extends StandInLiving implements Player {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<String>();
    private final List<String> messages = new ArrayList<String>();
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean op;

    public StandInPlayer(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public boolean isOnline() {
        return java.util.Arrays.asList(getServer().getOnlinePlayers()).contains(this);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Ops hold every permission; others only those granted. Names are matched ignoring case, as in Bukkit. */
    @Override
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission.toLowerCase());
    }

    public void addPermission(String permission) {
        permissions.add(permission.toLowerCase());
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    /** The chat lines the player was sent, oldest first. */
    public List<String> getMessages() {
        return messages;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    @Override
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    @Override
    public void setItemInHand(ItemStack item) {
        inventory.setItemInHand(item);
    }

    @Override
    public GameMode getGameMode() {
        return gameMode;
    }

    @Override
    public void setGameMode(GameMode mode) {
        gameMode = mode;
    }

    @Override
    public void updateInventory() {
    }

    @Override
    public boolean performCommand(String command) {
        return getServer().dispatchCommand(this, command);
    }

    private org.bukkit.Server getServer() {
        return getWorld().getServer();
    }

    private void call(Event event) {
        getServer().getPluginManager().callEvent(event);
    }

    /** Hits the entity with what is in hand (1 damage). */
    public boolean attack(Entity target) {
        return StandInLiving.damage(this, target, DamageCause.ENTITY_ATTACK, 1);
    }

    /** Throws or shoots a projectile of the type (EGG, SNOWBALL, ENDER_PEARL, ARROW) that hits the target. */
    public Projectile launch(EntityType projectile, Entity target) {
        return StandInProjectile.hit(this, projectile, target);
    }

    /** Throws or shoots a projectile that lands at the location without hitting anything. */
    public Projectile launchMiss(EntityType projectile, Location where) {
        return StandInProjectile.miss(this, projectile, where);
    }

    /**
     * Right-clicks a face of the block with what is in hand. Unless a plugin cancels the click, a spawn egg does what
     * it does in the game: its mob spawns in front of the face and, if that spawn stands, a survival player uses the egg.
     */
    public PlayerInteractEvent rightClickBlock(Block block, BlockFace face) {
        ItemStack item = getItemInHand();
        PlayerInteractEvent event = new PlayerInteractEvent(this, Action.RIGHT_CLICK_BLOCK, item, block, face);
        call(event);
        EntityType type = EntityType.fromId(item.getDurability());
        if (!event.isCancelled() && item.getType() == Material.MONSTER_EGG && type != null) {
            LivingEntity mob = getWorld().spawn(block.getRelative(face).getLocation(), type, SpawnReason.SPAWNER_EGG);
            if (!mob.isDead() && gameMode == GameMode.SURVIVAL) {
                item.setAmount(item.getAmount() - 1);
                setItemInHand(item.getAmount() > 0 ? item : null);
            }
        }
        return event;
    }

    /** Right-clicks the air with what is in hand. */
    public PlayerInteractEvent rightClickAir() {
        PlayerInteractEvent event = new PlayerInteractEvent(this, Action.RIGHT_CLICK_AIR, getItemInHand(), null, null);
        call(event);
        return event;
    }

    /** Right-clicks an entity; a villager opens its trades ("mob.villager"). True when a window opened. */
    public boolean rightClickEntity(Entity entity) {
        if (!(entity instanceof Villager)) {
            return false;
        }
        InventoryOpenEvent event = new InventoryOpenEvent(new InventoryView(this, "mob.villager"));
        call(event);
        return !event.isCancelled();
    }

    /** Picks another hotbar slot (0 to 8). */
    public void selectSlot(int slot) {
        PlayerItemHeldEvent event = new PlayerItemHeldEvent(this, inventory.getHeldItemSlot(), slot);
        call(event);
        if (!event.isCancelled()) {
            inventory.setHeldItemSlot(slot);
        }
    }

    /** Walks over a dropped item; unless a plugin cancels, it goes into the inventory. True when picked up. */
    public boolean pickUp(Item item) {
        PlayerPickupItemEvent event = new PlayerPickupItemEvent(this, item);
        call(event);
        if (event.isCancelled()) {
            return false;
        }
        inventory.addItem(item.getItemStack());
        item.remove();
        return true;
    }

    /** Places a sign post on the block and writes the lines (what plugins leave of them) on it. */
    public SignChangeEvent placeSign(Block block, String... lines) {
        block.setType(Material.SIGN_POST);
        String[] text = { "", "", "", "" };
        System.arraycopy(lines, 0, text, 0, Math.min(4, lines.length));
        SignChangeEvent event = new SignChangeEvent(block, this, text);
        call(event);
        if (event.isCancelled()) {
            block.setType(Material.AIR);
        } else if (block.getType() == Material.SIGN_POST) {
            for (int i = 0; i < 4; i++) {
                ((Sign) block.getState()).setLine(i, event.getLine(i));
            }
        }
        return event;
    }

    /** Breaks the block; unless a plugin cancels, it drops as an item. True when broken. */
    public boolean breakBlock(Block block) {
        BlockBreakEvent event = new BlockBreakEvent(block, this);
        call(event);
        return !event.isCancelled() && block.breakNaturally();
    }
}

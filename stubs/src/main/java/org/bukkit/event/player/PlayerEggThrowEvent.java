/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.event.player;

import org.bukkit.entity.Egg;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/** Fired when a thrown egg breaks; whether it hatches can be changed. */
public class PlayerEggThrowEvent extends Event {
    private final Player player;
    private final Egg egg;
    private boolean hatching;

    public PlayerEggThrowEvent(Player player, Egg egg, boolean hatching) {
        this.player = player;
        this.egg = egg;
        this.hatching = hatching;
    }

    public Player getPlayer() {
        return player;
    }

    public Egg getEgg() {
        return egg;
    }

    public boolean isHatching() {
        return hatching;
    }

    public void setHatching(boolean hatching) {
        this.hatching = hatching;
    }
}

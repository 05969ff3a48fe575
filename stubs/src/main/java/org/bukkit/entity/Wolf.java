/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.entity;

import org.bukkit.DyeColor;

public interface Wolf extends Animals, Tameable {
    boolean isAngry();

    void setAngry(boolean angry);

    DyeColor getCollarColor();

    void setCollarColor(DyeColor color);
}

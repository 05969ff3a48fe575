/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.event;

/** Something that happened on the server; the plugin manager hands it to the listeners' handlers. */
public abstract class Event {
    public String getEventName() {
        return getClass().getSimpleName();
    }
}

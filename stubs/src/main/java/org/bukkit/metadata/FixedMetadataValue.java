/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue {
    private final Object value;

    public FixedMetadataValue(Plugin owner, Object value) {
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }
}

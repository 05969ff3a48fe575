/* Stand-in for the Bukkit 1.4.7 API (the server MobCatcher runs on cannot be had here): only what the plugin calls. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Keeps the loaded plugins and the registered listeners. callEvent runs every @EventHandler method whose parameter
 * type is the event's class or a superclass of it, from LOWEST to MONITOR priority.
 */
public class PluginManager {
    private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
    private final List<Handler> handlers = new ArrayList<Handler>();

    private static final class Handler {
        final Plugin plugin;
        final Listener listener;
        final Method method;
        final EventHandler annotation;

        Handler(Plugin plugin, Listener listener, Method method, EventHandler annotation) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.annotation = annotation;
        }
    }

    /** Stand-in: the server adds each plugin it loads. */
    public void addPlugin(Plugin plugin) {
        plugins.put(plugin.getDescription().getName(), plugin);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method m : listener.getClass().getMethods()) {
            EventHandler eh = m.getAnnotation(EventHandler.class);
            if (eh != null && m.getParameterTypes().length == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
                m.setAccessible(true);
                handlers.add(new Handler(plugin, listener, m, eh));
            }
        }
        handlers.sort(Comparator.comparing(h -> h.annotation.priority()));
    }

    /** Stand-in: a disabled plugin's listeners stop getting events. */
    public void unregisterEvents(Plugin plugin) {
        handlers.removeIf(h -> h.plugin == plugin);
    }

    public void callEvent(Event event) {
        for (Handler h : new ArrayList<Handler>(handlers)) {
            if (!h.method.getParameterTypes()[0].isInstance(event)) {
                continue;
            }
            if (h.annotation.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) {
                continue;
            }
            try {
                h.method.invoke(h.listener, event);
            } catch (InvocationTargetException e) {
                Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
                        + h.plugin.getName(), e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

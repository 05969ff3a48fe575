/* Stand-in for the plugin-metrics client: its statistics server cannot be had here, so nothing is sent. start() only
   logs what would have been reported. */
package me.jordan.mobcatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

/**
 * Unlike the metrics client, whose start() returns false when the server owner has opted out, this
 * start() always returns true and reads each plotter once, right then.
 */
public class Metrics {
    private final Plugin plugin;
    private final List<Graph> graphs = new ArrayList<Graph>();

    public Metrics(Plugin plugin) throws IOException {
        this.plugin = plugin;
    }

    public Graph createGraph(String name) {
        return new Graph(name);
    }

    public void addGraph(Graph graph) {
        graphs.add(graph);
    }

    public boolean start() {
        for (Graph graph : graphs) {
            StringBuilder line = new StringBuilder("[Metrics] " + plugin.getName() + " graph " + graph.name + ":");
            for (Plotter p : graph.plotters) {
                line.append(' ').append(p.name).append('=').append(p.getValue()).append(';');
            }
            Logger.getLogger("Minecraft").info(line + " (not sent)");
        }
        return true;
    }

    public static class Graph {
        private final String name;
        private final List<Plotter> plotters = new ArrayList<Plotter>();

        private Graph(String name) {
            this.name = name;
        }

        public void addPlotter(Plotter plotter) {
            plotters.add(plotter);
        }
    }

    public abstract static class Plotter {
        private final String name;

        public Plotter(String name) {
            this.name = name;
        }

        public abstract int getValue();
    }
}

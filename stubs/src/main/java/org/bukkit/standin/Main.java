/* Part of the stand-in server behind the Bukkit 1.4.7 API (the real server cannot be had here). */
package org.bukkit.standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import net.milkbowl.vault.Vault;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.getspout.spout.Spout;

import com.malikk.shield.Shield;

/**
 * The console start: java -jar stubs.jar PLUGIN.jar [vault] [spout] [shield]. The working folder is the server's.
 * Each line read from standard input is a console command; "stop" (or the end of input) disables the plugins and
 * exits. Ticks pass in real time, 20 a second.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws Exception {
        List<URL> jars = new ArrayList<URL>();
        List<JavaPlugin> standIns = new ArrayList<JavaPlugin>();
        for (String arg : args) {
            if (arg.equalsIgnoreCase("vault")) {
                standIns.add(new Vault());
            } else if (arg.equalsIgnoreCase("spout")) {
                standIns.add(new Spout());
            } else if (arg.equalsIgnoreCase("shield")) {
                standIns.add(new Shield());
            } else {
                jars.add(new File(arg).toURI().toURL());
            }
        }
        ClassLoader loader = new URLClassLoader(jars.toArray(new URL[0]), Main.class.getClassLoader());
        Server server = Server.start(loader, standIns.toArray(new JavaPlugin[0]));
        Logger.getLogger("Minecraft").info("Done. Type a command (e.g. mobc item), or stop.");

        BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (Exception e) {
                // the console closed
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();

        while (true) {
            String line = lines.poll(50, TimeUnit.MILLISECONDS);
            if (line == null) {
                server.tick(1);
            } else if (line.trim().equalsIgnoreCase("stop")) {
                break;
            } else if (!line.trim().isEmpty() && !server.dispatchCommand(server.getConsoleSender(), line)) {
                Logger.getLogger("Minecraft").info("Unknown command. Plugin commands: mobcatcher, mobc; and stop.");
            }
        }
        server.stop();
    }
}

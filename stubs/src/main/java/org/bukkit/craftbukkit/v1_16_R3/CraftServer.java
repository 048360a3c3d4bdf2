// Stand-in for the Minecraft server: runs the plug-in, reads console lines.
package org.bukkit.craftbukkit.v1_16_R3;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.event.*;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class CraftServer implements Server, PluginManager, BukkitScheduler {
    private final ScheduledExecutorService mainThread = Executors.newSingleThreadScheduledExecutor();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final JavaPlugin plugin;

    public CraftServer() throws Exception {
        Bukkit.setServer(this);
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(new PluginDescriptionFile(yml), new File("plugins", (String) yml.get("name")), commands);
        for (String name : ((Map<String, ?>) yml.get("commands")).keySet()) commands.put(name, new PluginCommand(name));
        plugin.onEnable();
    }

    public PluginManager getPluginManager() { return this; }
    public BukkitScheduler getScheduler() { return this; }
    public Plugin getPlugin(String name) { return plugin.getDescription().getName().equals(name) ? plugin : null; }
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public void callEvent(Event event) {
        for (Listener listener : listeners) for (Method method : listener.getClass().getMethods()) {
            // Handlers run in registration order, ignoring priority, and a failing handler throws;
            // Bukkit sorts handlers by priority and logs their exceptions instead.
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) try {
                method.invoke(listener, event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        // Runs ticks on its own thread every 50 ms and always returns 1, unlike Bukkit's
        // main-thread tasks with unique ids.
        mainThread.scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
        return 1;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        PluginCommand command = commands.get(words[0].toLowerCase());
        // Unknown commands return false silently, where Bukkit also sends an unknown-command
        // message.
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        CraftPlayer player = new CraftPlayer(args[0], Arrays.asList(args).subList(1, args.length));
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            String line = in.nextLine();
            if (line.startsWith("/")) server.dispatchCommand(player, line.substring(1));
            else if (line.startsWith("ping ")) player.getHandle().ping = Integer.parseInt(line.substring(5));
            else if (!line.equals("damage")) server.dispatchCommand(new CraftSender("CONSOLE", null), line);
            else {
                EntityDamageEvent event = new EntityDamageEvent(player);
                server.callEvent(event);
                System.out.println("damage cancelled: " + event.isCancelled());
            }
        }
        server.mainThread.shutdown();
    }
}

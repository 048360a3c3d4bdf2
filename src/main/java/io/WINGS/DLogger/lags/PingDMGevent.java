/*
 * Cancels damage to a player whose ping reaches the configured NoDamagePing value and tells that
 * player why. The ping is read by reflection from the server's internal player object, and only
 * when the loadNMS option is on. If reflection fails, the ping stays at zero, and the stack trace
 * is printed only in DEBUG mode.
 */
package io.WINGS.DLogger.lags;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;
import net.minecraft.server.v1_16_R3.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.Plugin;

public class PingDMGevent implements Listener {
    Logger log = Bukkit.getLogger();
    /**
     * The plugin and its config are looked up when the listener is constructed, so JDLogger must
     * already be registered with the plugin manager at that point.
     */
    Plugin plugin = Bukkit.getPluginManager().getPlugin("JDLogger");
    FileConfiguration config = plugin.getConfig();

    private static Field PING;
    private static Method getHandle;

    @EventHandler(priority = EventPriority.LOWEST)
    public void pingdmg(EntityDamageEvent e) {
        if (config.getBoolean("loadNMS") && e.getEntity() instanceof Player && e.getEntityType() != null && e.getEntity() != null) {
            Entity p = e.getEntity();
            if (p.getName() != null) {
                // Stays zero if reflection fails, so a failed lookup cancels damage only when
                // NoDamagePing is zero or below.
                int ping = 0;
                // Reads the player's ping from the NMS handle via reflection
                try {
                    PING = EntityPlayer.class.getDeclaredField("ping");
                    Class<?> CraftPlayer = Class.forName("org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer");
                    getHandle = CraftPlayer.getMethod("getHandle");
                    // getHandle on the CraftPlayer returns the internal EntityPlayer, whose ping
                    // field is then read as an int.
                    ping = PING.getInt(getHandle.invoke(p));
                } catch (NoSuchFieldException | SecurityException | IllegalArgumentException | IllegalAccessException | InvocationTargetException | NoSuchMethodException | ClassNotFoundException exc) {
                    if (config.getBoolean("DEBUG")) exc.printStackTrace();
                }
                // Example: with NoDamagePing set to 300, a ping of 300 cancels the damage but a
                // ping of 299 does not.
                if (ping >= config.getInt("NoDamagePing")) {
                    e.setCancelled(true);
                    if (config.getBoolean("DEBUG"))
                        log.info("Canceling Event " + e.getEventName());
                    p.sendMessage(ChatColor.BLUE + "[JDL >>> LAGOMETR] " +
                            ChatColor.DARK_RED + "Your ping is very big. You haven't taken damage.");
                    p.sendMessage(ChatColor.RED + "Ping = " + ping);
                }
            }
        }
    }
}

/*
 * On enable, writes the default config, gives the jdl and jdllegacy commands each their own
 * CommandListener, registers a PingDMGevent listener and runs Lagometr every tick after a one-tick
 * delay.
 */
package io.WINGS.DLogger;

import io.WINGS.DLogger.lags.Lagometr;
import io.WINGS.DLogger.lags.PingDMGevent;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class JDLogger extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        getCommand("jdl").setExecutor(new CommandListener());
        getCommand("jdllegacy").setExecutor(new CommandListener());
        Bukkit.getPluginManager().registerEvents(new PingDMGevent(), this);
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Lagometr(), 1L, 1L);
    }
}

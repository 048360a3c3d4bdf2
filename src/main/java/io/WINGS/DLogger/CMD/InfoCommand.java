/*
 * Replies to the sender with the JDLogger plugin's full name and version from its description,
 * plus the config version held in IS.CFGver.
 */
package io.WINGS.DLogger.CMD;

import io.WINGS.DLogger.storage.IS;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class InfoCommand {
    public InfoCommand(CommandSender s) {
        s.sendMessage(ChatColor.BLUE + "[JDL >>> INFO] " + Bukkit.getPluginManager().getPlugin("JDLogger").getDescription().getFullName() + ", config v" + IS.CFGver);
    }
}

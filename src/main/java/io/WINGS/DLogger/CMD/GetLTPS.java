/*
 * Sends the sender the current TPS from Lagometr, but only if it holds jdl.getltps; otherwise
 * nothing is sent.
 */
package io.WINGS.DLogger.CMD;

import io.WINGS.DLogger.lags.Lagometr;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;

public class GetLTPS {
    public GetLTPS(CommandSender s){
        if(s.hasPermission("jdl.getltps")) {
            s.sendMessage(ChatColor.BLUE + "[JDL >>> LAGOMETR] " + "=" + " " + Lagometr.getTPS());
        }
    }
}

package io.WINGS.DLogger.CMD;

import org.bukkit.command.CommandSender;

public class InfoCommand {
    public InfoCommand(CommandSender s) {
        
    }
}

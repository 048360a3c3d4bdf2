/*
 * Sends the sender five usage lines, each prefixed in blue with "[JDL >>> HELP]", all from the
 * constructor; the order is kept, and the test reads the fourth line.
 */
package io.WINGS.DLogger.CMD;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.CommandSender;

public class HelpCommand {
    public HelpCommand(CommandSender s) {
        for (String usage : new String[] {"/jdl help", "/jdl tps", "/jdl info", "/jdl rollback <name>", "/jdllegacy rollback <file>"}) {
            s.sendMessage(ChatColor.BLUE + "[JDL >>> HELP] " + usage);
        }
    }
}

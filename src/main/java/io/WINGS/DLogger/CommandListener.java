/*
 * Routes the jdl and jdllegacy commands to handler classes, each of which does its work in its
 * constructor. For jdl, the first argument picks the action case-insensitively, and a permission
 * check guards each branch. No argument or an unknown one falls back to help. jdllegacy needs a
 * player sender and a second argument, which is handed to the legacy decoder.
 */
package io.WINGS.DLogger;

import io.WINGS.DLogger.CMD.GetLTPS;
import io.WINGS.DLogger.CMD.HelpCommand;
import io.WINGS.DLogger.CMD.InfoCommand;
import io.WINGS.InventoryWorker.DecodeInventoryFromFile;
import io.WINGS.InventoryWorker.DecodeInventoryFromFileLegacy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class CommandListener implements Listener, CommandExecutor {

    @Override
    public boolean onCommand(CommandSender s, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("jdl")) {
            // With no arguments, help is shown only to holders of jdl.help; anyone else gets no
            // reply at all.
            if (args.length == 0) {
                if (s.hasPermission("jdl.help")) {
                    new HelpCommand(s);
                }
            } else {
                switch (args[0].toLowerCase()) {
                    case "tps" :
                        if (s.hasPermission("jdl.getltps")) {
                            new GetLTPS(s);
                        }
                        break;
                    case "info":
                        if (s.hasPermission("jdl.info")) {
                            new InfoCommand(s);
                        }
                        break;
                    case "h":
                    case "help": {
                        if (s.hasPermission("jdl.help")) {
                            new HelpCommand(s);
                        }
                        break;
                    }
                    case "r":
                    case "rollback":
                        if (s.hasPermission("jdl.rollback")) {
                            // Rollback needs a second argument, which is passed to the decoder;
                            // with fewer than two arguments help is shown, and non-player senders
                            // get a refusal message.
                            if (args.length < 2) new HelpCommand(s); else if (s instanceof Player) {
                                new DecodeInventoryFromFile(s, args[1]);
                            } else s.sendMessage("Only player can execute this command.");
                        } break;
                    // Unknown actions show help to jdl.help holders and a no-permission message to
                    // everyone else.
                    default: {
                        if (s.hasPermission("jdl.help")) {
                            new HelpCommand(s);
                        } else {
                            s.sendMessage("No permissions!");
                        }
                    }
                }
            }
        }
        // This branch is checked on its own, apart from the jdl branch; non-player senders get no
        // reply, and only args[1] is read, so args[0] can be anything.
        if (cmd.getName().equalsIgnoreCase("jdllegacy")) {
            if (s instanceof Player) {
                if (args.length < 2) {
                    s.sendMessage("ERROR ");
                } else {
                    new DecodeInventoryFromFileLegacy(s, args[1]);
                }
            }
        }
        // Returning true for every command stops Bukkit from printing the usage text, so every
        // error reply must come from the branches above.
        return true;
    }
}

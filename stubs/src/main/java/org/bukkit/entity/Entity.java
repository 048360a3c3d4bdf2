// Stand-in: Bukkit API
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Entity extends CommandSender {
    EntityType getType();
}

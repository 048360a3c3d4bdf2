// Stand-in for a command sender: prints and keeps its messages.
package org.bukkit.craftbukkit.v1_16_R3;

import java.util.*;
import org.bukkit.command.CommandSender;

public class CraftSender implements CommandSender {
    private final String name;
    private final Collection<String> permissions;
    public final List<String> messages = new ArrayList<>();

    public CraftSender(String name, Collection<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
        messages.add(message);
    }

    public String getName() { return name; }
    /**
     * A null permission collection passes every check.
     */
    public boolean hasPermission(String name) { return permissions == null || permissions.contains(name); }
}

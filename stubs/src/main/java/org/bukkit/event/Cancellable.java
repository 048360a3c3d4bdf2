// Stand-in: Bukkit API
package org.bukkit.event;

public interface Cancellable {
    void setCancelled(boolean cancel);
}

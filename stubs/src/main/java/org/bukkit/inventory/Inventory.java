// Stand-in: Bukkit API
package org.bukkit.inventory;

public interface Inventory {
    void setContents(ItemStack[] items);
}

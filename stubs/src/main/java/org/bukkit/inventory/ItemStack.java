// Stand-in: Bukkit API
package org.bukkit.inventory;

import java.io.Serializable;
import org.bukkit.Material;

/**
 * Java-serialized here; Bukkit uses ConfigurationSerializable.
 */
public class ItemStack implements Serializable {
    private final Material type;
    private final int amount;
    public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
    public Material getType() { return type; }
}

// Stand-in for the server's player and its inventory.
package org.bukkit.craftbukkit.v1_16_R3.entity;

import java.util.Collection;
import net.minecraft.server.v1_16_R3.EntityPlayer;
import org.bukkit.craftbukkit.v1_16_R3.CraftSender;
import org.bukkit.entity.*;
import org.bukkit.inventory.*;

public class CraftPlayer extends CraftSender implements Player, PlayerInventory {
    private final EntityPlayer handle = new EntityPlayer();
    private ItemStack[] contents = {}, armor = {};

    public CraftPlayer(String name, Collection<String> permissions) { super(name, permissions); }
    public EntityPlayer getHandle() { return handle; }
    public EntityType getType() { return EntityType.PLAYER; }
    public PlayerInventory getInventory() { return this; }
    public ItemStack[] getContents() { return contents; }
    /**
     * Keeps the given array as is, with no size check; Bukkit copies items into fixed slots.
     */
    public void setContents(ItemStack[] items) { contents = items; }
    public ItemStack[] getArmorContents() { return armor; }
    public void setArmorContents(ItemStack[] items) { armor = items; }
}

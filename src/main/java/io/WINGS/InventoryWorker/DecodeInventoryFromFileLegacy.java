/*
 * Replaces a player's main inventory with items decoded from a Base64 file named relative to
 * logs/JDLogger. The sender must be a player holding jdl.rollback; anyone else gets no reply at
 * all.
 */
package io.WINGS.InventoryWorker;

import java.io.IOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DecodeInventoryFromFileLegacy {

    // The older layout: one file that holds the inventory alone.
    public DecodeInventoryFromFileLegacy(CommandSender s, String FullFileName) {
        if (s instanceof Player && s.hasPermission("jdl.rollback")) {
            Player p = (Player) s;
            try {
                byte[] InvDataCoded = Files.readAllBytes(DecodeInventoryFromFile.resolveInsideLogs("logs/JDLogger/" + FullFileName).toPath());
                p.getInventory().setContents(ItemSerialization.itemStackArrayFromBase64(new String(InvDataCoded)));
            } catch (IOException exc) {
                // Decoding failures also arrive as IOException from itemStackArrayFromBase64, so a
                // corrupt file gets the same "Can't Find File" reply as a missing one.
                if (Bukkit.getPluginManager().getPlugin("JDLogger").getConfig().getBoolean("DEBUG")) exc.printStackTrace();
                p.sendMessage("Can't Find File " + FullFileName);
            }
        }
    }
}

/*
 * Decodes saved inventories: Base64 text feeds a BukkitObjectInputStream whose objects fill an
 * ItemStack array, and every decoding failure leaves as IOException.
 */
package io.WINGS.InventoryWorker;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;

public class ItemSerialization {

    // Base64 of the array length, then each ItemStack.
    public static ItemStack[] itemStackArrayFromBase64(String data) throws IOException {
        // The MIME decoder skips line separators, so text wrapped by a MIME encoder, as the test's
        // save writes it, still decodes.
        try (BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(data)))) {
            ItemStack[] items = new ItemStack[in.readInt()];
            for (int i = 0; i < items.length; i++) {
                items[i] = (ItemStack) in.readObject();
            }
            return items;
        } catch (ClassNotFoundException | ClassCastException | IllegalArgumentException e) {
            // Malformed Base64, an unknown class or an object that is not an ItemStack all become
            // IOException, so callers catch one type.
            throw new IOException(e);
        }
    }
}

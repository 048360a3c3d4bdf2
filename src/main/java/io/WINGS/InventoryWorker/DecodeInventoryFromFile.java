/*
 * Restores a player's inventory and armor from text files written under logs/JDLogger/<args>, on
 * behalf of a command sender holding jdl.rollback. Each file is read whole, decoded by
 * ItemSerialization.itemStackArrayFromBase64 and applied to the player. Every path passes through
 * resolveInsideLogs first. Diagnostic logging and extra chat output only appear when the plugin
 * config's DEBUG flag is true. Senders that are not players, or lack the permission, get no effect
 * and no message.
 */
package io.WINGS.InventoryWorker;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.logging.Logger;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;

@SuppressWarnings("deprecation")
public class DecodeInventoryFromFile {

    Logger log = Bukkit.getLogger();
    /**
     * Field initializers run on each construction, before the constructor body, so plugin and
     * config are looked up by name per instance.
     */
    Plugin plugin = Bukkit.getPluginManager().getPlugin("JDLogger");
    FileConfiguration config = plugin.getConfig();

    public DecodeInventoryFromFile(CommandSender s, String args){
        if (s instanceof Player){
            Player p = (Player) s;
            if (p.hasPermission("jdl.rollback")) {
                if (config.getBoolean("DEBUG")) log.info("Detected Args: " + args);
                // args is used as both directory and file name, e.g. "Steve" gives
                // logs/JDLogger/Steve/InvData/Steve.inv.
                String InvDataFileName = "logs/JDLogger/" +args + "/InvData/" +
                        args + ".inv";
                String ArmorDataFileName = "logs/JDLogger/" + args + "/ArmorData/" +
                        args + ".inv";
                if (config.getBoolean("DEBUG")) log.info("Inventory path: " + InvDataFileName);
                if (config.getBoolean("DEBUG")) log.info("Armor path: " + ArmorDataFileName);
                if (config.getBoolean("DEBUG")) log.info("Setting Item Stacks...");
                try {
                    BufferedReader br = new BufferedReader(new FileReader(resolveInsideLogs(InvDataFileName)));
                    StringBuilder sb = new StringBuilder();
                    String line = br.readLine();
                    // Every line is appended with a trailing separator, so the full multi-line
                    // text reaches the decoder, not just the first line.
                    while (line != null){
                        sb.append(line);
                        sb.append(System.lineSeparator());
                        line = br.readLine();
                    }
                    String InvDataCoded = sb.toString();
                    if (config.getBoolean("DEBUG")) log.info("Inventory Coded Data Value = " + InvDataCoded);
                    br.close();
                    if (config.getBoolean("DEBUG")) log.info("Decoding...");
                    ItemStack[] InvDataDecoded = ItemSerialization.itemStackArrayFromBase64(InvDataCoded);
                    if (config.getBoolean("DEBUG")) log.info("Sending Decoded Inventory to player "+s.getName());
                    // setContents replaces the whole inventory with the decoded array.
                    p.getInventory().setContents(InvDataDecoded);
                } catch (IOException exc) {
                    if (config.getBoolean("DEBUG")) exc.printStackTrace();
                    p.sendMessage("Can't Find File " + args + ".inv");
                    p.sendMessage(" ");
                    if (config.getBoolean("DEBUG")) {
                        if (p.hasPermission("jdl.debug")) {
                            p.sendMessage(ChatColor.RED + exc.getMessage());
                            p.sendMessage(" ");
                            p.sendMessage(ChatColor.DARK_RED + "");
                        }
                    }

                } try{
                    BufferedReader br = new BufferedReader(new FileReader(resolveInsideLogs(ArmorDataFileName)));
                    StringBuilder sb = new StringBuilder();
                    String line = br.readLine();
                    while (line != null){
                        sb.append(line);
                        sb.append(System.lineSeparator());
                        line = br.readLine();
                    }
                    String ArmorDataCoded = sb.toString();
                    if (config.getBoolean("DEBUG")) log.info("Armor Coded Data Value = " + ArmorDataCoded);
                    br.close();
                    if (config.getBoolean("DEBUG")) log.info("Decoding...");
                    ItemStack[] ArmorDataDecoded = ItemSerialization.itemStackArrayFromBase64(ArmorDataCoded);
                    if (config.getBoolean("DEBUG")) log.info("Sending Decoded Armor Data to player "+s.getName());
                    // setArmorContents replaces the worn armor slots with the decoded array.
                    p.getInventory().setArmorContents(ArmorDataDecoded);
                } catch (IOException exc) {
                    if (config.getBoolean("DEBUG")) exc.printStackTrace();
                    // The message uses the same args + ".inv" name as the inventory failure, so it
                    // does not say which of the two files failed.
                    p.sendMessage(ChatColor.DARK_RED + "Can't Find File " + args + ".inv");
                    if (config.getBoolean("DEBUG")) {
                        if (p.hasPermission("jdl.debug")) {
                            p.sendMessage(" ");
                            p.sendMessage(" ");
                            p.sendMessage(ChatColor.DARK_RED + "");
                        }
                    }
                }
            }
        }
    }

    /**
     * Canonicalizing both paths resolves ".." and symbolic links against the working directory,
     * and Path.startsWith compares whole name elements. For args "../x",
     * logs/JDLogger/../x/InvData/../x.inv becomes logs/x/x.inv and is rejected. logs/JDLogger2 is
     * also not treated as inside logs/JDLogger.
     */
    static File resolveInsideLogs(String path) throws IOException {
        File baseDir = new File("logs/JDLogger").getCanonicalFile();
        File target = new File(path).getCanonicalFile();
        if (!target.toPath().startsWith(baseDir.toPath())) {
            throw new IOException("Invalid path: " + path);
        }
        return target;
    }

}

/*
 * Boots the plugin inside CraftServer and drives it as a console would: commands go through
 * dispatchCommand and damage through callEvent. One server and one player, Steve, are shared by
 * every test, so messages, inventory and config changes carry over between them. Files are written
 * under logs/JDLogger and plugins/JDLogger in the working directory.
 */
package io.WINGS.DLogger;

import static java.util.Arrays.asList;
import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import io.WINGS.ChunkWorker.*;
import io.WINGS.DLogger.TPS.Percentage;
import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_16_R3.*;
import org.bukkit.craftbukkit.v1_16_R3.entity.CraftPlayer;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectOutputStream;
import org.junit.*;

public class JDLoggerTest {
    static CraftServer server;
    /**
     * Steve holds the four permissions the commands check; Alex, made later with none, is refused.
     */
    static CraftPlayer steve = new CraftPlayer("Steve", asList("jdl.help", "jdl.getltps", "jdl.info", "jdl.rollback"));

    @BeforeClass
    public static void start() throws Exception {
        server = new CraftServer();
    }

    /**
     * Clears first so the result holds only this command's replies; it is the sender's own list,
     * so copy it before the next run, as the help test does.
     */
    static List<String> run(CraftSender sender, String line) {
        sender.messages.clear();
        server.dispatchCommand(sender, line);
        return sender.messages;
    }

    /**
     * Writes the layout itemStackArrayFromBase64 reads: a count, then one stack per type, MIME
     * Base64. The path is canonicalised, so "../x/x.inv" lands in logs/x/x.inv, outside
     * logs/JDLogger.
     */
    static void save(String path, Material... types) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes)) {
            out.writeInt(types.length);
            for (Material type : types) out.writeObject(new ItemStack(type, 1));
        }
        File file = new File("logs/JDLogger/" + path).getCanonicalFile();
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), Base64.getMimeEncoder().encode(bytes.toByteArray()));
    }

    @Test
    public void startSavesConfigAndHelpAnswers() {
        // The file exists because start built the server, whose constructor ran onEnable and
        // saveDefaultConfig.
        assertTrue(new File("plugins/JDLogger/config.yml").isFile());
        List<String> help = new ArrayList<>(run(steve, "jdl"));
        assertTrue(help.get(3).endsWith("/jdl rollback <name>"));
        // An unknown subcommand, and "r" with no name, both fall back to the full help list.
        assertEquals(help, run(steve, "jdl foo"));
        assertEquals(help, run(steve, "jdl r"));
        assertEquals(asList("No permissions!"), run(new CraftPlayer("Alex", asList()), "jdl foo"));
    }

    @Test
    public void tpsIsMeasuredAndInfoShowsVersion() throws Exception {
        // At 50 ms per tick, one second gives Lagometr about 20 samples, enough for getTPS to
        // report a nonzero value.
        Thread.sleep(1000);
        double tps = Double.parseDouble(run(steve, "jdl tps").get(0).split("= ")[1]);
        assertNotEquals(20, tps, 0);
        // The reading must be near 20 (18 to 22) but not exactly 20, so it is measured, not a
        // fixed number.
        assertEquals(20, tps, 2);
        assertEquals(0, Percentage.percentage, 10);
        assertTrue(run(steve, "jdl info").get(0).endsWith("JDLogger v1.0, config v4"));
    }

    @Test
    public void rollbacksPutItemsBackOrRefuse() throws Exception {
        save("Steve/InvData/Steve.inv", STONE, DIAMOND_SWORD);
        save("Steve/ArmorData/Steve.inv", DIAMOND_HELMET);
        save("../x/x.inv", STONE);
        // The short form "r" restores both Steve's InvData and ArmorData files.
        run(steve, "jdl r Steve");
        assertEquals(DIAMOND_SWORD, steve.getContents()[1].getType());
        assertEquals(DIAMOND_HELMET, steve.getArmorContents()[0].getType());
        // The legacy form loads the armor file into the main inventory, so the helmet lands in
        // slot 0.
        run(steve, "jdllegacy rollback Steve/ArmorData/Steve.inv");
        assertEquals(DIAMOND_HELMET, steve.getContents()[0].getType());
        assertEquals(asList("ERROR "), run(steve, "jdllegacy x"));
        assertEquals("Can't Find File Nobody.inv", run(steve, "jdl r Nobody").get(0));
        // The file written outside logs/JDLogger exists but must not be read back.
        assertEquals("Can't Find File ../x.inv", run(steve, "jdl r ../x").get(0));
        // The console sender passes every permission check, so this reply comes from the player
        // check alone.
        assertEquals(asList("Only player can execute this command."), run(new CraftSender("CONSOLE", null), "jdl r Steve"));
    }

    /**
     * Sets the ping on the player's server handle, fires a fresh damage event and reports whether
     * a listener cancelled it.
     */
    static boolean cancelled(int ping) {
        steve.getHandle().ping = ping;
        EntityDamageEvent event = new EntityDamageEvent(steve);
        server.callEvent(event);
        return event.isCancelled();
    }

    @Test
    public void highPingCancelsDamage() {
        // 300 is the lowest ping that cancels damage, and the warning sent to the player ends with
        // the ping value.
        assertTrue(cancelled(300));
        assertTrue(steve.messages.get(steve.messages.size() - 1).endsWith("Ping = 300"));
        assertFalse(cancelled(299));
        // Changes the shared in-memory config for any test that runs after this one.
        server.getPlugin("JDLogger").getConfig().set("loadNMS", false);
        assertFalse(cancelled(1000));
    }

    @Test
    public void chunkHelpersLoadAndUnload() {
        CraftChunk chunk = new CraftChunk();
        new ChunkLoader(chunk);
        assertTrue(chunk.isLoaded());
        chunk.setForceLoaded(true);
        new ChunkUnloader(chunk);
        // CraftChunk refuses to unload a force-loaded chunk, so this passes only if ChunkUnloader
        // clears force-loading before it unloads.
        assertFalse(chunk.isForceLoaded() || chunk.isLoaded());
    }
}

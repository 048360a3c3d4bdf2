/*
 * Loads the given chunk in its constructor; the instance keeps no state.
 */
package io.WINGS.ChunkWorker;

import org.bukkit.Chunk;

public class ChunkLoader {
    public ChunkLoader(Chunk chunk){
        chunk.load();
    }
}

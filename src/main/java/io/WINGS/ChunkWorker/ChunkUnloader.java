/*
 * Clears the chunk's force-loaded flag first, then unloads it, all inside the constructor.
 */
package io.WINGS.ChunkWorker;

import org.bukkit.Chunk;

public class ChunkUnloader{
    public ChunkUnloader(Chunk chunk){
        chunk.setForceLoaded(false);
        chunk.unload();
    }
}

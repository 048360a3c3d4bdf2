// Stand-in for a server chunk.
package org.bukkit.craftbukkit.v1_16_R3;

import org.bukkit.Chunk;

public class CraftChunk implements Chunk {
    /**
     * Fields only; real CraftChunk asks its world.
     */
    private boolean loaded, forceLoaded;
    public boolean isLoaded() { return loaded; }
    public boolean load() { return loaded = true; }
    public boolean unload() { if (!forceLoaded) loaded = false; return !forceLoaded; }
    public boolean isForceLoaded() { return forceLoaded; }
    public void setForceLoaded(boolean forced) { forceLoaded = forced; }
}

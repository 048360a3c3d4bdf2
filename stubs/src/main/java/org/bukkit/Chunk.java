// Stand-in: Bukkit API
package org.bukkit;

public interface Chunk {
    boolean isLoaded();
    boolean load();
    boolean unload();
    boolean isForceLoaded();
    void setForceLoaded(boolean forced);
}

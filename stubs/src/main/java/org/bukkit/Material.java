// Stand-in: Bukkit API
package org.bukkit;

public enum Material {
    STONE, DIAMOND_SWORD, DIAMOND_HELMET
}

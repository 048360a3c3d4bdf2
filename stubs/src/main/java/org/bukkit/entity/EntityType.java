// Stand-in: Bukkit API
package org.bukkit.entity;

public enum EntityType {
    PLAYER
}

// Stand-in for the server's NMS player.
package net.minecraft.server.v1_16_R3;

public class EntityPlayer {
    public int ping;
}

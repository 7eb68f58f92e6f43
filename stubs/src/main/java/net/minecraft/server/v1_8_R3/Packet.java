// Stand-in for the Spigot 1.8.8 server: only what the Lobby plug-in calls.
package net.minecraft.server.v1_8_R3;

/** A packet to the client; its toString is what it shows the player (null for nothing). */
public interface Packet {
}

// Stand-in for Minecraft's ServerWorld (not the game): a world on the server.
package net.minecraft;

public class class_3218 extends class_1937 {
}

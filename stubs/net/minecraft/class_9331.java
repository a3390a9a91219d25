// Stand-in for Minecraft (not the game): its ComponentType.
package net.minecraft;

public class class_9331<T> {
}

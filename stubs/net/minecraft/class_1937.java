// Stand-in for Minecraft (not the game): its World.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
	public boolean field_9236;
	private final MinecraftServer server = new MinecraftServer();

	public MinecraftServer method_8503() {
		return server;
	}
}

// Stand-in for Minecraft (not the game): its server, which queues tasks until the host runs them.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

public class MinecraftServer {
	private final Queue<Runnable> tasks = new ArrayDeque<>();

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void runTasks() {
		while (!tasks.isEmpty()) {
			tasks.poll().run();
		}
	}
}

// Stand-in for Minecraft's EnderDragonEntity (not the game): 200 health.
package net.minecraft;

public class class_1510 extends class_1309 {
	public class_1510(class_1937 world) {
		super(world, 200);
	}
}

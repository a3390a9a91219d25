// Stand-in for Minecraft (not the game): its EnderDragonEntity.
package net.minecraft;

public class class_1510 extends class_1309 {
	public class_1510(class_1937 world) {
		super(world, 200);
	}
}

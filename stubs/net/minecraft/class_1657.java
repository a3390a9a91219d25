// Stand-in for Minecraft (not the game): its PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
	public class_1657(class_1937 world) {
		super(world, 20);
	}

	/**
	 * Unlike the game, uses only the main-hand item's damage.
	 */
	public void attack(class_1297 target) {
		class_1792 item = mainHand.method_7909();
		if (target instanceof class_1309 living && living.damage((class_3218) method_37908(), new class_1282(this), item.attackDamage)) {
			item.method_7873(mainHand, living, this);
		}
	}
}

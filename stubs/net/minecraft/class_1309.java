// Stand-in for Minecraft (not the game): its LivingEntity.
package net.minecraft;

public class class_1309 extends class_1297 {
	private float health;
	public class_1799 mainHand = class_1799.EMPTY;
	public class_1799 offHand = class_1799.EMPTY;

	public class_1309(class_1937 world, float health) {
		super(world);
		this.health = health;
	}

	public float method_6032() {
		return health;
	}

	public void method_6033(float health) {
		this.health = health;
	}

	public boolean method_5805() {
		return health > 0;
	}

	public class_1799 method_6047() {
		return mainHand;
	}

	public class_1799 method_6079() {
		return offHand;
	}

	/**
	 * Takes the full amount off, without the game's armour, cooldown or death handling.
	 */
	public boolean damage(class_3218 world, class_1282 source, float amount) {
		if (!method_5805()) {
			return false;
		}
		method_6033(Math.max(0, health - amount));
		return true;
	}
}

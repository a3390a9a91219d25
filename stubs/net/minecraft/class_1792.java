// Stand-in for Minecraft (not the game): its Item.
package net.minecraft;

import java.util.function.Consumer;

public class class_1792 {
	public final float attackDamage;
	private final class_5321<class_1792> key;

	public class_1792(class_1793 settings) {
		attackDamage = settings.attackDamage;
		key = settings.key;
	}

	/**
	 * Always false here; the game's version checks for enchantments.
	 */
	public boolean method_7886(class_1799 stack) {
		return false;
	}

	public class_1799 method_7854() {
		return new class_1799(this);
	}

	public void method_67187(class_1799 stack, class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
	}

	public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
	}

	@Override
	public String toString() {
		return key == null ? "air" : key.id().toString();
	}

	public static class class_1793 {
		private float attackDamage = 1;
		private class_5321<class_1792> key;

		/**
		 * Ignores maxCount, unlike the game.
		 */
		public class_1793 method_7889(int maxCount) {
			return this;
		}

		public class_1793 method_63686(class_5321<class_1792> key) {
			this.key = key;
			return this;
		}

		/**
		 * Keeps only attackDamage; material and attackSpeed are ignored here.
		 */
		public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
			this.attackDamage = attackDamage;
			return this;
		}
	}

	public static class class_9635 {
	}
}

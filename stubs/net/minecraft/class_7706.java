// Stand-in for Minecraft (not the game): its ItemGroups.
package net.minecraft;

public class class_7706 {
	public static final class_5321<?> field_40202 = new class_5321<>(class_2960.method_60655("minecraft", "combat"));
}

// Stand-in for Minecraft (not the game): its Text.
package net.minecraft;

public interface class_2561 {
	static class_5250 method_43470(String text) {
		return new class_5250(text);
	}
}

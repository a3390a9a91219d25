// Stand-in for Minecraft (not the game): its Registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
	private final Map<class_2960, T> entries = new HashMap<>();

	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
		registry.entries.put(key.id(), value);
		return value;
	}

	/**
	 * An unknown id gives null; Minecraft's item registry gives air.
	 */
	public T get(class_2960 id) {
		return entries.get(id);
	}
}

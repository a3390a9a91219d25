// Stand-in for Fabric API's item group events (not Fabric API): one event per group, whose
// listeners the host fires with entries that collect the items they add.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
	private static final Map<class_5321<?>, Event> EVENTS = new HashMap<>();

	public static Event modifyEntriesEvent(class_5321<?> group) {
		return EVENTS.computeIfAbsent(group, key -> new Event());
	}

	public static class Event {
		private final List<Consumer<Entries>> listeners = new ArrayList<>();

		public void register(Consumer<Entries> listener) {
			listeners.add(listener);
		}

		/**
		 * Fabric API's Event has no fire(); its listeners are reached through invoker().
		 */
		public List<class_1792> fire() {
			Entries entries = new Entries();
			listeners.forEach(listener -> listener.accept(entries));
			return entries.items;
		}
	}

	public static class Entries {
		private final List<class_1792> items = new ArrayList<>();

		public void method_45421(class_1792 item) {
			items.add(item);
		}
	}
}

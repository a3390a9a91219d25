// Example, not part of the mod: under the loader stand-in's agent (see README) it does the game's
// part, a player killing N mobs (N from the first argument) and a dragon with the sword.
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10712;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1836;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5250;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class SwordExample {
	public static void main(String[] args) {
		System.out.println("Combat group: " + ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).fire());
		class_3218 world = new class_3218();
		class_1657 player = new class_1657(world);
		// The registry gives null if the agent did not start the mod, and method_7854 then throws
		// NullPointerException.
		player.mainHand = class_7923.field_41178.get(class_2960.method_60655("slaybound-sword-ccm6rvfd", "calnomex")).method_7854();
		// args[0] must be a whole number; zero or less means no mobs before the dragon.
		for (int i = Integer.parseInt(args[0]); i > 0; i--) {
			slay(player, new class_1309(world, 20), false);
		}
		slay(player, new class_1510(world), true);
		for (class_1836 type : class_1836.values()) {
			System.out.println(type + " tooltip:");
			List<class_2561> lines = new ArrayList<>();
			player.mainHand.method_7909().method_67187(player.mainHand, new class_1792.class_9635(), new class_10712(), lines::add, type);
			for (class_2561 line : lines) {
				class_5250 text = (class_5250) line;
				// Each part's colour prints by its name, or null where the part has none.
				System.out.println("  " + text.getString() + "  " + text.parts.stream().map(part -> part.color).toList());
			}
		}
	}

	// Attacks until the target dies, running the server's queued tasks after every attack
	private static void slay(class_1657 player, class_1309 target, boolean print) {
		while (target.method_5805()) {
			player.attack(target);
			// This runs before the liveness check, so health includes whatever the sword queued on
			// this hit.
			player.method_37908().method_8503().runTasks();
			if (print) {
				System.out.println("Dragon health: " + target.method_6032());
			}
		}
	}
}

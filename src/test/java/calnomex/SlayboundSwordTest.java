/*
 * Checks the sword item's kill counting, evolution stages, bonus damage, godly state and tooltip
 * by driving the stubbed player, world and item registry. JUnit makes a new instance for each
 * test, so every test gets its own world and a player whose hands start empty. Helpers build
 * swords with preset kills and run the server's queued tasks after each attack, so any deferred
 * work has finished before anything is asserted.
 */
package calnomex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5250;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import calnomex.item.SlayboundSwordItem;

// Runs under the loader stand-in's agent (see pom.xml), which starts the mod as Fabric Loader does.
class SlayboundSwordTest {
	private final class_3218 world = new class_3218();
	private final class_1657 player = new class_1657(world);

	/**
	 * Adds kills through one addKill call each, so sword(999) makes 999 calls; every call starts
	 * from a new stack made by the registered item.
	 */
	private static class_1799 sword(int kills) {
		class_1799 stack = class_7923.field_41178.get(class_2960.method_60655("slaybound-sword-ccm6rvfd", "calnomex")).method_7854();
		for (int i = 0; i < kills; i++) {
			SlayboundSwordItem.addKill(stack);
		}
		return stack;
	}

	/**
	 * Uses a new target with the given health each time, and the hit deals the player's main-hand
	 * item damage.
	 */
	private class_1309 attack(float health) {
		class_1309 target = new class_1309(world, health);
		player.attack(target);
		world.method_8503().runTasks();
		return target;
	}

	private static List<class_5250> tooltip(class_1799 stack, class_1836 type) {
		List<class_5250> lines = new ArrayList<>();
		stack.method_7909().method_67187(stack, new class_1792.class_9635(), new class_10712(), line -> lines.add((class_5250) line), type);
		return lines;
	}

	private static List<String> strings(List<class_5250> lines) {
		return lines.stream().map(class_5250::getString).toList();
	}

	@Test
	void startRegistersTheSwordInTheCombatGroup() {
		class_1799 stack = sword(0);
		assertSame(SlayboundSword.SlayboundSword_ITEM, stack.method_7909());
		assertTrue(ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).fire().contains(stack.method_7909()));
		// The stub item answers false here, so true shows the sword overrides method_7886.
		assertTrue(stack.method_7909().method_7886(stack));
	}

	@Test
	void killingAttackAddsAKill() {
		player.mainHand = sword(0);
		attack(8);
		assertEquals(1, SlayboundSwordItem.getKills(player.mainHand));
	}

	@Test
	void onlyKillsByAPlayerCount() {
		player.mainHand = sword(0);
		// A target with 20 health survives the sword's 8 damage, so no kill is counted; the repeat
		// hit on a dead target and the mob's kill with the same sword must not count either.
		assertTrue(attack(20).method_5805());
		class_1309 dead = attack(8);
		player.attack(dead);
		class_1309 mob = new class_1309(world, 20);
		mob.mainHand = player.mainHand;
		new class_1309(world, 8).damage(world, new class_1282(mob), 8);
		assertEquals(1, SlayboundSwordItem.getKills(player.mainHand));
	}

	@Test
	void handsDecideWhichSwordCounts() {
		player.offHand = sword(4);
		// An empty main hand deals 1, leaving 19, so the off-hand sword adds no bonus, yet its
		// counter is the one that grows until a sword is put in the main hand.
		assertEquals(19.0f, attack(20).method_6032());
		attack(1);
		assertEquals(5, SlayboundSwordItem.getKills(player.offHand));
		player.mainHand = sword(0);
		attack(8);
		assertEquals(1, SlayboundSwordItem.getKills(player.mainHand));
		assertEquals(5, SlayboundSwordItem.getKills(player.offHand));
	}

	@Test
	void slayingTheDragonAt1000KillsMakesTheSwordGodly() {
		player.mainHand = sword(999);
		class_1510 dragon = new class_1510(world);
		while (dragon.method_5805()) {
			player.attack(dragon);
			world.method_8503().runTasks();
		}
		assertTrue(SlayboundSwordItem.isGodly(player.mainHand));
		assertEquals("Godly", SlayboundSwordItem.getEvolutionStage(player.mainHand));
		attack(8);
		assertTrue(SlayboundSwordItem.isGodly(player.mainHand));
	}

	@Test
	void godlyNeedsBothTheDragonAnd1000Kills() {
		player.mainHand = sword(999);
		// Reaching 1000 kills on an ordinary mob is not enough.
		attack(8);
		assertFalse(SlayboundSwordItem.isGodly(player.mainHand));
		player.mainHand = sword(0);
		class_1510 dragon = new class_1510(world);
		// At 8 health, one 8-damage hit from a new 0-kill sword kills the dragon, giving 1 kill
		// but no godly state.
		dragon.method_6033(8);
		player.attack(dragon);
		assertFalse(SlayboundSwordItem.isGodly(player.mainHand));
		assertEquals(1, SlayboundSwordItem.getKills(player.mainHand));
	}

	@Test
	void bonusDamageLowersHealthLeftAfterTheHit() {
		player.mainHand = sword(4);
		// Base damage 8 leaves 12 (as sword(0) shows below); the tooltip's +15.0 at 30 kills gives
		// 0.5 per kill, so 4 kills take 2 more, leaving 10.
		assertEquals(10.0f, attack(20).method_6032());
	}

	@Test
	void bonusDamageNeverKillsAndNeedsKills() {
		player.mainHand = sword(4);
		class_1309 target = attack(9);
		// 9 - 8 leaves 1 and the 2 bonus would kill, but the bonus stops at 0.1 health.
		assertEquals(0.1f, target.method_6032());
		assertTrue(target.method_5805());
		player.mainHand = sword(0);
		assertEquals(12.0f, attack(20).method_6032());
	}

	@Test
	void tooltipShowsStageKillsBonusAndNextStage() {
		// 30 kills is Bloodthirsty (25 to 49), so 20 more reach 50; the advanced 23.0 is base 8
		// plus the 15 bonus.
		List<String> basic = List.of("A living sword that grows stronger with every kill.", "Stage: Bloodthirsty",
			"Kills: 30", "Bonus Damage: +15.0", "Next stage: 20 kills");
		assertEquals(basic, strings(tooltip(sword(30), class_1836.BASIC)));
		List<String> advanced = new ArrayList<>(basic);
		advanced.add("Total Attack Damage: 23.0");
		assertEquals(advanced, strings(tooltip(sword(30), class_1836.ADVANCED)));
	}

	@Test
	void tooltipAtNoKillsAndAtGodly() {
		// With no kills the bonus line is left out; at Godly the next-stage line is left out.
		assertEquals(List.of("A living sword that grows stronger with every kill.", "Stage: Dormant", "Kills: 0",
			"Next stage: 1 kills"), strings(tooltip(sword(0), class_1836.BASIC)));
		class_1799 godly = sword(1000);
		SlayboundSwordItem.setGodly(godly, true);
		List<class_5250> lines = tooltip(godly, class_1836.BASIC);
		assertEquals(List.of("A living sword that grows stronger with every kill.", "Stage: Godly", "Kills: 1000",
			"Bonus Damage: +500.0"), strings(lines));
		// The second part of the Stage line must carry field_1075.
		assertEquals(class_124.field_1075, lines.get(1).parts.get(1).color);
	}

	@Test
	void stagesChangeAtTheirThresholds() {
		String[] stages = {"Dormant", "Tainted", "Stirring", "Awakened", "Bloodthirsty", "Seasoned Weapon",
			"Veteran Blade", "Master Killer", "Epic Destroyer", "Legendary Slayer"};
		int[] thresholds = {0, 1, 5, 10, 25, 50, 100, 250, 500, 1000};
		for (int i = 1; i < stages.length; i++) {
			// Each threshold is checked on both sides, e.g. 24 gives Awakened and 25 gives
			// Bloodthirsty.
			assertEquals(stages[i - 1], SlayboundSwordItem.getEvolutionStage(thresholds[i] - 1));
			assertEquals(stages[i], SlayboundSwordItem.getEvolutionStage(thresholds[i]));
		}
	}
}

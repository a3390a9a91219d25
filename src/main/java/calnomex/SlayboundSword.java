package calnomex;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import calnomex.item.SlayboundSwordItem;

public class SlayboundSword implements ModInitializer {
	public static final String MOD_ID = "slaybound-sword-ccm6rvfd";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	
	// Define the custom sword item as a static field
	public static class_1792 SlayboundSword_ITEM;

	/**
	 * Registers the sword under MOD_ID and adds it to an item group; SlayboundSword_ITEM stays
	 * null until this runs, so the mixins' item comparisons match nothing before then.
	 */
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Slaybound Sword Mod!");
		
		// Register the custom sword item
		final class_2960 swordId = class_2960.method_60655(MOD_ID, "calnomex");
		// The key is needed twice: it is stored in the settings and it is used for registry
		// placement, so both uses must refer to the same key.
		final class_5321<class_1792> swordKey = class_5321.method_29179(class_7924.field_41197, swordId);
		SlayboundSword_ITEM = registerItem(swordKey, settings -> new SlayboundSwordItem(settings.method_7889(1)), 
			new class_1792.class_1793().method_63686(swordKey).method_7889(1));
		
		// Add the sword to its item group
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(content -> {
			content.method_45421(SlayboundSword_ITEM);
		});
	}
	
	/**
	 * Puts the key into the settings before the factory builds the item, then registers the item
	 * under that same key. Returns the registered item so callers keep a typed reference.
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> factory, class_1792.class_1793 settings) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}

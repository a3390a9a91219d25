/*
 * Defines the sword item, whose kill count and godly flag live as keys in the stack's NBT
 * component, so every method here reads or writes the stack it is given. The mixins call addKill
 * and setGodly when a kill lands; getKills then feeds the bonus damage, stage name, stage color
 * and tooltip. One threshold list from 1 to 1000 is repeated in the stage names, the colors and
 * the milestones, so those three must change together.
 */
package calnomex.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_9279;
import net.minecraft.class_9334;
import net.minecraft.class_9886;

public class SlayboundSwordItem extends class_1792 {
    // Base damage and attack speed values
    private static final float BASE_DAMAGE = 8.0F;
    private static final float ATTACK_SPEED = -2.4F;
    /**
     * Each recorded kill adds half a point, so 4 kills give 2.0 bonus and 1000 kills give 500.0.
     */
    private static final float DAMAGE_PER_KILL = 0.5F;
    
    // NBT keys
    private static final String KILLS_KEY = "Kills";
    /**
     * Written only through setGodly; the mixins only ever set it to true.
     */
    private static final String GODLY_KEY = "Godly";
    
    // Constructor for custom sword
    public SlayboundSwordItem(class_1792.class_1793 settings) {
        // Base damage and attack speed are applied to the settings before the superclass sees
        // them, so the kill bonus is not part of these attributes.
        super(settings.method_66333(class_9886.field_52590, BASE_DAMAGE, ATTACK_SPEED));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }
    
    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    // Static method to get kill count from ItemStack
    public static int getKills(class_1799 stack) {
        // A stack without the component has never been written by addKill or setGodly, so it
        // counts as 0 kills.
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        if (nbtComponent != null) {
            class_2487 nbt = nbtComponent.method_57461();
            // A component that lacks the key, such as one written only by setGodly, also yields 0.
            return nbt.method_10550(KILLS_KEY).orElse(0);
        } else {
            return 0;
        }
    }

    // Static method to increment kill count
    public static void addKill(class_1799 stack) {
        // Starting from an empty compound lets a stack with no component receive one holding just
        // the new count.
        class_2487 nbt = new class_2487();
        class_9279 existingNbt = stack.method_58694(class_9334.field_49628);
        if (existingNbt != null) {
            nbt = existingNbt.method_57461();
        }
        
        int currentKills = nbt.method_10550(KILLS_KEY).orElse(0);
        nbt.method_10569(KILLS_KEY, currentKills + 1);
        // Wrapping the compound in a new component and setting it back on the stack is what makes
        // the change persist; other keys are kept.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    // Static method to set godly status
    public static void setGodly(class_1799 stack, boolean godly) {
        class_2487 nbt = new class_2487();
        class_9279 existingNbt = stack.method_58694(class_9334.field_49628);
        if (existingNbt != null) {
            nbt = existingNbt.method_57461();
        }
        
        // Only the godly key changes; an existing kill count in the same compound is kept.
        nbt.method_10556(GODLY_KEY, godly);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }
    
    // Static method to check if sword is godly
    public static boolean isGodly(class_1799 stack) {
        class_9279 nbtComponent = stack.method_58694(class_9334.field_49628);
        if (nbtComponent != null) {
            class_2487 nbt = nbtComponent.method_57461();
            return nbt.method_10577(GODLY_KEY).orElse(false);
        } else {
            return false;
        }
    }
    
    // Get bonus damage based on kills
    public static float getBonusDamage(class_1799 stack) {
        int kills = getKills(stack);
        // Linear with no cap, e.g. 30 kills give 15.0.
        return kills * DAMAGE_PER_KILL;
    }
    
    // Get evolution stage name
    public static String getEvolutionStage(int kills) {
        // Thresholds are tested from highest to lowest so the first match is the largest reached,
        // e.g. 30 kills returns Bloodthirsty; zero or negative counts fall through to Dormant.
        if (kills >= 1000) return "Legendary Slayer";
        if (kills >= 500) return "Epic Destroyer";
        if (kills >= 250) return "Master Killer";
        if (kills >= 100) return "Veteran Blade";
        if (kills >= 50) return "Seasoned Weapon";
        if (kills >= 25) return "Bloodthirsty";
        if (kills >= 10) return "Awakened";
        if (kills >= 5) return "Stirring";
        if (kills >= 1) return "Tainted";
        return "Dormant";
    }
    
    // Get evolution stage name from ItemStack
    public static String getEvolutionStage(class_1799 stack) {
        int kills = getKills(stack);
        // The godly stage needs both the flag and at least 1000 kills; otherwise the regular stage
        // names apply.
        if (isGodly(stack) && kills >= 1000) {
            return "Godly";
        }
        return getEvolutionStage(kills);
    }
    
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        int kills = getKills(stack);
        float bonusDamage = getBonusDamage(stack);
        String stage = getEvolutionStage(stack);
        
        // Fancy description
        textConsumer.accept(class_2561.method_43470("A living sword that grows stronger with every kill.").method_27692(class_124.field_1080));
        
        // Evolution status
        textConsumer.accept(class_2561.method_43470("Stage: ").method_27692(class_124.field_1054)
            .method_10852(class_2561.method_43470(stage).method_27692(getStageColor(stack, kills))));
        
        // Kill count
        textConsumer.accept(class_2561.method_43470("Kills: ").method_27692(class_124.field_1061)
            .method_10852(class_2561.method_43470(String.valueOf(kills)).method_27692(class_124.field_1068)));
        
        // Bonus damage from kills
        if (bonusDamage > 0) {
            // Skipped at 0 kills, where the bonus is exactly 0; otherwise shown with one decimal,
            // e.g. 3 kills print +1.5.
            textConsumer.accept(class_2561.method_43470("Bonus Damage: +").method_27692(class_124.field_1060)
                .method_10852(class_2561.method_43470(String.format("%.1f", bonusDamage)).method_27692(class_124.field_1068)));
        }
        
        // Next milestone
        int nextMilestone = getNextMilestone(kills);
        // getNextMilestone returns 0 once kills reach 1000, which hides this line; otherwise the
        // gap is shown, e.g. 7 kills give 10 - 7 = 3 kills.
        if (nextMilestone > 0) {
            textConsumer.accept(class_2561.method_43470("Next stage: ").method_27692(class_124.field_1063)
                .method_10852(class_2561.method_43470((nextMilestone - kills) + " kills").method_27692(class_124.field_1080)));
        }

        // Total damage including the kill bonus, shown on advanced tooltips
        if (type.method_8035()) {
            // Shown only on advanced tooltips; it adds BASE_DAMAGE and the bonus, e.g. 8.0 + 2.0 =
            // 10.0 at 4 kills.
            textConsumer.accept(class_2561.method_43470("Total Attack Damage: ")
                .method_10852(class_2561.method_43470(String.format("%.1f", BASE_DAMAGE + bonusDamage)).method_27692(class_124.field_1075)));
        }
    }
    
    private class_124 getStageColor(int kills) {
        // Uses the same thresholds as getEvolutionStage(int), so each stage name gets its own
        // color.
        if (kills >= 1000) return class_124.field_1076;
        if (kills >= 500) return class_124.field_1064;
        if (kills >= 250) return class_124.field_1065;
        if (kills >= 100) return class_124.field_1054;
        if (kills >= 50) return class_124.field_1060;
        if (kills >= 25) return class_124.field_1077;
        if (kills >= 10) return class_124.field_1078;
        if (kills >= 5) return class_124.field_1058;
        if (kills >= 1) return class_124.field_1061;
        return class_124.field_1063;
    }
    
    private class_124 getStageColor(class_1799 stack, int kills) {
        if (isGodly(stack) && kills >= 1000) return class_124.field_1075;
        return getStageColor(kills);
    }
    
    private int getNextMilestone(int kills) {
        // Ascending order matters: the first value above kills is the nearest next stage, e.g. 60
        // kills stop at 100.
        int[] milestones = {1, 5, 10, 25, 50, 100, 250, 500, 1000};
        for (int milestone : milestones) {
            if (kills < milestone) return milestone;
        }
        return 0; // Max level reached
    }

    @Override
    public void method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // Only defers to the superclass; kill counting happens in LivingEntityMixin, not here.
        super.method_7873(stack, target, attacker);
    }
}

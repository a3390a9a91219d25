/*
 * Hooks the end of the living-entity damage method to count kills for the sword on the server
 * side. A kill counts when the damage call returned true, the target's health is at or below zero
 * and the damage source's attacker is a player holding the sword. The main hand is checked first,
 * so when both hands hold a sword only the main-hand one gains the kill.
 */
package calnomex.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1510;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import calnomex.SlayboundSword;
import calnomex.item.SlayboundSwordItem;

@Mixin(class_1309.class)
public class LivingEntityMixin {
    
    /**
     * Injected at RETURN so the health check sees the result of this hit, not the health before
     * it.
     */
    @Inject(method = "damage", at = @At("RETURN"), cancellable = true)
    private void slaybound$onDamage(class_3218 world, class_1282 damageSource, float amount, CallbackInfoReturnable<Boolean> cir) {
        if (cir.getReturnValue()) { // If damage was successfully applied
            class_1309 target = (class_1309)(Object)this;
            
            // Only count hits that left the entity dead
            if (target.method_6032() <= 0.0F && !world.field_9236) {
                // The killer must be a player holding the sword
                if (damageSource.method_5529() instanceof class_1657 player) {
                    class_1799 mainStack = player.method_6047();
                    class_1799 offStack = player.method_6079();
                    
                    if (mainStack.method_7909() == SlayboundSword.SlayboundSword_ITEM) {
                        // addKill rewrites the component on this exact stack object, so the count
                        // persists on the item the player holds.
                        SlayboundSwordItem.addKill(mainStack);
                        SlayboundSword.LOGGER.info("Slaybound Sword kill count increased! Total: " + SlayboundSwordItem.getKills(mainStack));
                        
                        // Slaying the Ender Dragon with 1000+ kills makes the sword godly
                        if (target instanceof class_1510 && SlayboundSwordItem.getKills(mainStack) >= 1000) {
                                // The count is read after addKill, so the lethal hit itself
                                // counts: a sword at 999 kills reaches 1000 on a class_1510 kill
                                // and becomes godly.
                                SlayboundSwordItem.setGodly(mainStack, true);
                                SlayboundSword.LOGGER.info("Slaybound Sword has ascended to GODLY after slaying the Ender Dragon!");
                        }
                    } else if (offStack.method_7909() == SlayboundSword.SlayboundSword_ITEM) {
                        // Same counting and godly rules as the main hand, applied to the off-hand
                        // stack.
                        SlayboundSwordItem.addKill(offStack);
                        SlayboundSword.LOGGER.info("Slaybound Sword kill count increased! Total: " + SlayboundSwordItem.getKills(offStack));
                            
                            // Slaying the Ender Dragon with 1000+ kills makes the sword godly
                            if (target instanceof class_1510 && SlayboundSwordItem.getKills(offStack) >= 1000) {
                                SlayboundSwordItem.setGodly(offStack, true);
                                SlayboundSword.LOGGER.info("Slaybound Sword has ascended to GODLY after slaying the Ender Dragon!");
                            }
                        }
                }
            }
        }
    }
}

package calnomex.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import calnomex.SlayboundSword;
import calnomex.item.SlayboundSwordItem;

@Mixin(class_1657.class)
public class PlayerEntityMixin {
    
    // Applies the kill bonus by lowering the target's health after the vanilla hit
    // has landed; the bonus alone never brings the target below 0.1 health.
    
    @Inject(method = "attack", at = @At("HEAD"))
    private void slaybound$beforeAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        // Only the main-hand stack's bonus is used here, and only on the server against living
        // targets.
        if (target instanceof class_1309 living && !player.method_37908().field_9236) {
            class_1799 stack = player.method_6047();
            if (stack.method_7909() == SlayboundSword.SlayboundSword_ITEM) {
                float bonusDamage = SlayboundSwordItem.getBonusDamage(stack);
                if (bonusDamage > 0) {
                    float currentHealth = living.method_6032();
                    // Deferred to the server executor so the check runs after vanilla attack
                    // handling has changed health.
                    player.method_37908().method_8503().execute(() -> {
                        // Applies only if the target survived and its health dropped below the
                        // pre-attack value, meaning the vanilla hit landed. The bonus comes off the
                        // health left after the hit, e.g. 20 health hit for 8 with 4 kills (bonus
                        // 2.0) gives 10.0. The floor of 0.1 means the bonus never kills on its own.
                        if (living.method_5805() && living.method_6032() < currentHealth) {
                            living.method_6033(Math.max(0.1f, living.method_6032() - bonusDamage));
                        }
                    });
                }
            }
        }
    }
}

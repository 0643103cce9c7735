/*
 * Injects at the head of class_1657's method_7324, so the handler runs before that method's own
 * body. The hook passes the player and the class_1297 argument to ReachPingAttackHandler.onAttack.
 */
package com.privator.reachping.mixin;

import com.privator.reachping.ReachPingAttackHandler;

import net.minecraft.class_1297;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerAttackMixin {
	@Inject(method = "method_7324", at = @At("HEAD"))
	private void reachPing$onAttack(class_1297 target, CallbackInfo ci) {
		// Casting through Object is needed because the mixin class is not a class_1657 subtype at
		// compile time.
		ReachPingAttackHandler.onAttack((class_1657) (Object) this, target);
	}
}

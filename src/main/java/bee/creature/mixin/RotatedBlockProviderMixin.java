/*
 * Adds the shared block-state override check to each return of class_4655's method_23455. The
 * original state is kept when BlockStateProviderOverrides returns null.
 */
package bee.creature.mixin;

import bee.creature.registry.BlockStateProviderOverrides;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4655;
import net.minecraft.class_5819;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_4655.class)
public class RotatedBlockProviderMixin {
    /**
     * The handler receives the original state first, then the target method's random source and
     * position, which the override check reuses.
     */
    @ModifyReturnValue(method = "method_23455", at = @At(value = "RETURN"))
    private class_2680 override(class_2680 original, class_5819 random, class_2338 pos) {
        var state = BlockStateProviderOverrides.shouldOverride(original, random, pos);
        if (state != null) return state;
        return original;
    }
}

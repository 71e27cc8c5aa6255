/*
 * Keeps a static, insertion-ordered list of overrides, each pairing a target block or state with a
 * replacement provider and a chance. shouldOverride scans the list and returns the first
 * replacement whose roll passes, or null to keep the original. A per-thread flag stops nested
 * overriding.
 */
package bee.creature.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4651;
import net.minecraft.class_5819;

public class BlockStateProviderOverrides {
    private static final List<BlockOverride> blockOverrides = new ArrayList<>();
    private static final ThreadLocal<Boolean> replacing = ThreadLocal.withInitial(() -> false);

    public static class_2680 shouldOverride(class_2680 state, class_5819 r, class_2338 pos) {
        // A replacement's own state is final.
        if (replacing.get()) return null;
        for (var override : blockOverrides) {
            // State targets match exactly; block targets match via method_26204.
            if (override.target().equals(state) || override.target().equals(state.method_26204())) {
                // Chance 0 always applies; otherwise only a 0 from method_43048(chance) does, and
                // a failed roll falls through to later overrides.
                if (override.chance == 0 || r.method_43048(override.chance) == 0) {
                    // Set before the call so a mixed-in replacement re-entering shouldOverride
                    // gets null. It is cleared in finally so an exception cannot leave it stuck.
                    replacing.set(true);
                    try {
                        return override.replacement().method_23455(r, pos);
                    } finally {
                        replacing.set(false);
                    }
                }
            }
        }

        return null;
    }

    public static void addOverride(class_2248 target, class_4651 replacement, int chance) {
        blockOverrides.add(new BlockOverride(target, replacement, chance));
    }

    public static void addOverride(class_2680 target, class_4651 replacement, int chance) {
        blockOverrides.add(new BlockOverride(target, replacement, chance));
    }

    public static void addOverride(class_2248 target, class_4651 replacement) {
        blockOverrides.add(new BlockOverride(target, replacement, 0));
    }

    public static void addOverride(class_2680 target, class_4651 replacement) {
        blockOverrides.add(new BlockOverride(target, replacement, 0));
    }

    // target is either a BlockState or a Block
    private record BlockOverride(Object target, class_4651 replacement, int chance) {
    }
}

package bee.creature;

import static bee.creature.registry.BlockStateProviderOverrides.addOverride;
import static bee.creature.registry.BlockStateProviderOverrides.shouldOverride;
import static org.junit.jupiter.api.Assertions.*;

import net.minecraft.*;

import org.junit.jupiter.api.Test;

class CreatureFeatureTest {
    private static final class_2338 POS = new class_2338(0, 0, 0);

    // A random whose every roll gives result.
    private static class_5819 roll(int result) {
        return new class_5819(0) {
            @Override
            public int method_43048(int bound) {
                return result;
            }
        };
    }

    private static class_2680 state(String block) {
        return new class_2248(block).state();
    }

    @Test
    void idIsInTheModNamespace() {
        assertEquals(new class_2960("creature-feature", "some_path"), CreatureFeature.id("some_path"));
    }

    @Test
    void theFirstOverrideThatMatchesAndPassesItsRollWins() {
        addOverride(new class_2248("ore"), new class_4656(state("gold")), 5);
        addOverride(state("ore").with("depth", 1), new class_4656(state("iron")));
        addOverride(new class_2248("ore"), new class_4656(state("coal")), 0);
        assertEquals(state("gold"), shouldOverride(state("ore").with("depth", 1), roll(0), POS));
        assertEquals(state("iron"), shouldOverride(state("ore").with("depth", 1), roll(1), POS));
        assertEquals(state("coal"), shouldOverride(state("ore").with("depth", 2), roll(1), POS));
        assertNull(shouldOverride(state("clay"), roll(0), POS));
    }
}

/*
 * Serves both as the test mod that the launcher starts and as its JUnit tests. onInitialize
 * registers overrides that send chosen blocks and exact states to a marker provider. The
 * world-generation test runs the launcher, which loads this mod and prints sixteen sampled states
 * per provider, then checks each printed row. The last test calls shouldOverride directly with
 * fixed rolls to pin down which registered override wins.
 */
package bee.creature;

import static bee.creature.registry.BlockStateProviderOverrides.addOverride;
import static bee.creature.registry.BlockStateProviderOverrides.shouldOverride;
import static net.minecraft.WorldGen.state;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.Launcher;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

// Also the test mod that src/test/resources/fabric.mod.json names.
public class CreatureFeatureTest implements ModInitializer {
    private static final class_2338 POS = new class_2338(0, 0, 0);

    // Every roll gives result.
    private static class_5819 roll(int result) {
        // Ignores bound, so the returned number can fall outside the range a real random would
        // give.
        return new class_5819(0) {
            @Override
            public int method_43048(int bound) {
                return result;
            }
        };
    }

    @Override
    public void onInitialize() {
        var marker = new class_4656(state("marker"));
        addOverride(new class_2248("stone"), marker);
        addOverride(state("dirt"), marker);
        addOverride(state("log").with("axis", "y"), marker);
        addOverride(state("wheat").with("age", 1), marker);
        addOverride(new class_2248("diorite"), marker);
        addOverride(new class_2248("gravel"), marker);
        addOverride(new class_2248("marker"), marker); // overrides its own replacement
    }

    @Test
    void worldGenerationGoesThroughTheOverridesOfTheLoadedMods() throws Exception {
        // WorldGen prints its rows to System.out, so output goes into a buffer while the launcher
        // runs and is restored afterwards.
        var out = new ByteArrayOutputStream();
        var stdout = System.out;
        System.setOut(new PrintStream(out));
        Launcher.main(new String[0]);
        System.setOut(stdout);
        // provider, replaced state, kept state
        for (var row : List.of("simple: stone marker", "weighted: dirt grass", "rotated: log[axis=y] log[axis=z]",
                "randomized: wheat[age=1] wheat[age=0]", "noise: diorite granite", "threshold: gravel sand")) {
            var expected = row.split(" ");
            var states = List.of(out.toString().lines().filter(l -> l.startsWith(expected[0])).findFirst().orElseThrow().split(" "));
            // For "weighted: dirt grass", the weighted row must hold no dirt but must hold both
            // marker and grass, so only the registered state was replaced.
            assertTrue(!states.contains(expected[1]) && states.containsAll(List.of("marker", expected[2])), row);
        }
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
        // With roll 0 the first registration, gold, wins; with roll 1 gold is passed over and
        // iron, registered only for depth 1, matches; at depth 2 iron does not match and coal is
        // reached; clay matches nothing and gives null.
        assertEquals(state("gold"), shouldOverride(state("ore").with("depth", 1), roll(0), POS));
        assertEquals(state("iron"), shouldOverride(state("ore").with("depth", 1), roll(1), POS));
        assertEquals(state("coal"), shouldOverride(state("ore").with("depth", 2), roll(1), POS));
        assertNull(shouldOverride(state("clay"), roll(0), POS));
    }
}

// Stand-in for Minecraft's world generation: prints what six providers give.
package net.minecraft;

import java.util.*;

public class WorldGen {
    public static void main(String[] args) {
        var random = new class_5819(42);
        var providers = new TreeMap<String, class_4651>(Map.of(
            "simple", new class_4656(state("stone")),
            "weighted", new class_4657(state("dirt"), state("grass")),
            "rotated", new class_4655(new class_2248("log")),
            "randomized", new class_5929(new class_4656(state("wheat")), "age", 2),
            "noise", new class_6580(state("granite"), state("diorite")),
            "threshold", new class_6581(0, state("sand"), state("gravel"))));
        providers.forEach((name, provider) -> {
            var row = new StringBuilder(name + ":");
            // Samples only x 0 to 15 at y 64, z 0, and every provider shares one random seeded
            // with 42.
            for (int x = 0; x < 16; x++) row.append(' ').append(provider.method_23455(random, new class_2338(x, 64, 0)));
            System.out.println(row);
        });
    }

    public static class_2680 state(String block) {
        return new class_2680(new class_2248(block), "");
    }
}

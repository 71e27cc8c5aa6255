// Stand-in for Minecraft's noise provider.
package net.minecraft;

public record class_6580(class_2680... states) implements class_4651 {
    /**
     * Depends only on x, unlike Minecraft's seeded Perlin noise.
     */
    static double noise(class_2338 pos) {
        return Math.sin(pos.x() * 0.7);
    }

    public class_2680 method_23455(class_5819 random, class_2338 pos) {
        return states[(int) ((noise(pos) + 1) / 2 * states.length) % states.length];
    }
}

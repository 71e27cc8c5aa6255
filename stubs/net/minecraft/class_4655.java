// Stand-in for Minecraft's rotated pillar provider.
package net.minecraft;

public record class_4655(class_2248 block) implements class_4651 {
    public class_2680 method_23455(class_5819 random, class_2338 pos) {
        return new class_2680(block, "").with("axis", "xyz".charAt(random.method_43048(3)));
    }
}

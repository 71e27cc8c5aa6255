// Stand-in for Minecraft's randomized int state provider.
package net.minecraft;

public record class_5929(class_4651 source, String property, int values) implements class_4651 {
    public class_2680 method_23455(class_5819 random, class_2338 pos) {
        return source.method_23455(random, pos).with(property, random.method_43048(values));
    }
}

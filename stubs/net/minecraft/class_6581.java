// Stand-in for Minecraft's noise threshold provider.
package net.minecraft;

public record class_6581(double threshold, class_2680 low, class_2680 high) implements class_4651 {
    public class_2680 method_23455(class_5819 random, class_2338 pos) {
        return class_6580.noise(pos) < threshold ? low : high;
    }
}

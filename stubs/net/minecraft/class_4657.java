// Stand-in for Minecraft's weighted state provider.
package net.minecraft;

public record class_4657(class_2680... states) implements class_4651 {
    public class_2680 method_23455(class_5819 random, class_2338 pos) {
        return states[random.method_43048(states.length)];
    }
}

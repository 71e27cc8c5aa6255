// Stand-in for Minecraft's block.
package net.minecraft;

public record class_2248(String name) {
    public class_2680 state() {
        return new class_2680(this, "");
    }
}

// Stand-in for Minecraft's block state.
package net.minecraft;

public record class_2680(class_2248 block, String property) {
    public class_2248 method_26204() {
        return block;
    }

    /**
     * Replaces any earlier property, unlike Minecraft's states, which keep them all.
     */
    public class_2680 with(String name, Object value) {
        return new class_2680(block, "[" + name + "=" + value + "]");
    }

    @Override
    public String toString() {
        return block.name() + property;
    }
}

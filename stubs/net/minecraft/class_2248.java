// Stand-in for Minecraft's block.
package net.minecraft;

public record class_2248(String name) {
}

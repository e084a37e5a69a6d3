// Stand-in for Minecraft's Identifier: a texture id, equal by value.
package net.minecraft;

public record class_2960(String path) {
    @Override
    public String toString() {
        return path.contains(":") ? path : "minecraft:" + path;
    }
}

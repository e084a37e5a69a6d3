// Stand-in for Minecraft's TextureResourceMetadata.
package net.minecraft;

public record class_1084(boolean blur, boolean clamp) {
}

// Stand-in for Minecraft's Overlay with DrawableHelper's drawing; the renderer is not rebuilt, so
// each draw prints what it was asked for.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

public abstract class class_4071 {
    public abstract void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta);

    public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d %08x%n", x1, y1, x2, y2, color);
    }

    public static void method_25291(class_4587 matrices, int x, int y, int z, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        System.out.println("texture " + RenderSystem.texture + " " + x + " " + y + " " + width + " " + height + " alpha " + RenderSystem.alpha);
    }
}

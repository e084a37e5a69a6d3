// Stand-in for Minecraft's RenderSystem: keeps the bound texture and the shader colour's alpha.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.class_2960;

public class RenderSystem {
    public static class_2960 texture;
    public static float alpha = 1.0F;

    public static void setShaderTexture(int unit, class_2960 id) {
        texture = id;
    }

    public static void setShaderColor(float red, float green, float blue, float a) {
        // Only alpha is kept; the real RenderSystem stores all four colour components.
        alpha = a;
    }

    public static void setShader(Supplier<Object> shader) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void blendEquation(int mode) {
    }

    public static void blendFunc(int source, int destination) {
    }

    public static void defaultBlendFunc() {
    }
}

// Stand-in for Minecraft's GlStateManager: prints each clear with its colour.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    private static String color;

    public static void _clearColor(float red, float green, float blue, float alpha) {
        color = red + " " + green + " " + blue + " " + alpha;
    }

    public static void _clear(int mask, boolean mac) {
        System.out.println("clear " + color);
    }
}

// Stand-in for Minecraft's MathHelper.
package net.minecraft;

public class class_3532 {
    public static int method_15386(float value) {
        return (int) Math.ceil(value);
    }

    public static int method_15384(double value) {
        return (int) Math.ceil(value);
    }

    public static float method_15363(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    public static double method_15350(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }
}

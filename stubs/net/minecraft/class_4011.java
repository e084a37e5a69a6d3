// Stand-in for Minecraft's ResourceReload.
package net.minecraft;

public interface class_4011 {
    float method_18229();

    /**
     * Done at progress 1, not when the real reload's future completes.
     */
    default boolean method_18787() {
        return method_18229() >= 1.0F;
    }

    default void method_18849() {
    }
}

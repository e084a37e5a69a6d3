// Stand-in for Minecraft's MinecraftClient: its texture manager, window, screen and overlay.
package net.minecraft;

public class class_310 {
    public static boolean field_1703 = System.getProperty("os.name").startsWith("Mac");
    public class_437 field_1755;
    public class_4071 overlay;
    private final class_1060 textures = new class_1060();
    private final class_1041 window;

    /**
     * The window and screen are passed in here; the real client builds them itself.
     */
    public class_310(class_1041 window, class_437 screen) {
        this.window = window;
        this.field_1755 = screen;
    }

    public class_1060 method_1531() {
        return textures;
    }

    public class_1041 method_22683() {
        return window;
    }

    public void method_18502(class_4071 overlay) {
        this.overlay = overlay;
    }
}

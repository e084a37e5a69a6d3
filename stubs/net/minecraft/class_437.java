// Stand-in for Minecraft's Screen: the title screen behind the overlay.
package net.minecraft;

public class class_437 {
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
    }

    public void method_25423(class_310 client, int width, int height) {
        System.out.println("Screen init " + width + "x" + height);
    }
}

// Stand-in for Minecraft's TextureManager: loads each texture as it is registered.
package net.minecraft;

public class class_1060 {
    public void method_4616(class_2960 id, class_1049 texture) {
        class_1049.class_4006 data = texture.method_18153(null);
        if (data.error() != null) {
            System.out.println("Failed to load texture: " + id);
        } else {
            System.out.println("Loaded texture " + id + " " + data.image().width() + "x" + data.image().height());
        }
    }
}

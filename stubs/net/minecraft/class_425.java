// Stand-in for Minecraft's SplashOverlay: the state that SplashOverlayMixin shadows, init, and a
// render that draws the stock progress bar while loading.
package net.minecraft;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.IntSupplier;

public class class_425 extends class_4071 {
    static final class_2960 field_2483 = new class_2960("textures/gui/title/mojangstudios.png");
    private static final IntSupplier field_25041 = () -> 0xFFEF323D;
    private final class_310 field_18217;
    private final class_4011 field_17767;
    private final Consumer<Optional<Throwable>> field_18218;
    private final boolean field_18219;
    private float field_17770;
    private long field_17771 = -1L;
    private long field_18220 = -1L;

    public class_425(class_310 client, class_4011 reload, Consumer<Optional<Throwable>> handler, boolean reloading) {
        this.field_18217 = client;
        this.field_17767 = reload;
        this.field_18218 = handler;
        this.field_18219 = reloading;
    }

    public static void method_18819(class_310 client) {
        client.method_1531().method_4616(field_2483, new class_1049(field_2483));
    }

    @Override
    public void method_25394(class_4587 matrices, int mouseX, int mouseY, float delta) {
        // It only draws the bar: unlike the real overlay, it never sets the finish time, removes
        // itself, calls the handler or sets up the screen once loading is complete.
        if (field_17771 == -1L) {
            int h = field_18217.method_22683().method_4502();
            method_18103(matrices, 0, h - 10, field_18217.method_22683().method_4486(), h, 1.0F);
        }
    }

    private void method_18103(class_4587 matrices, int x1, int y1, int x2, int y2, float opacity) {
        method_25294(matrices, x1, y1, x2, y2, field_25041.getAsInt());
    }
}

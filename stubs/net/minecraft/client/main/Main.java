// Stand-in for Minecraft's client start: a 1920x1080 title screen, the splash overlay's init, then
// the overlay for the start-up load and for a resource reload, a frame every 250 ms.
package net.minecraft.client.main;

import net.minecraft.class_1041;
import net.minecraft.class_156;
import net.minecraft.class_310;
import net.minecraft.class_425;
import net.minecraft.class_437;
import net.minecraft.class_4587;

public class Main {
    public static void main(String[] args) throws InterruptedException {
        class_310 client = new class_310(new class_1041(1920, 1080), new class_437());
        class_425.method_18819(client);
        for (boolean reloading : new boolean[] {false, true}) {
            long start = class_156.method_658();
            client.method_18502(new class_425(client, () -> Math.min(1.0F, (class_156.method_658() - start) / 1000.0F),
                    result -> System.out.println("Reload result: " + result), reloading));
            while (client.overlay != null) {
                client.overlay.method_25394(new class_4587(), 0, 0, 0.0F);
                Thread.sleep(250);
            }
            System.out.println("Overlay removed");
        }
    }
}

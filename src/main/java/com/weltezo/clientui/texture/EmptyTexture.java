/*
 * Loads the image for any identifier from the classpath resource empty.png via the thread's
 * context class loader, ignoring both the identifier and the resource manager.
 */
package com.weltezo.clientui.texture;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.class_1011;
import net.minecraft.class_1049;
import net.minecraft.class_1084;
import net.minecraft.class_2960;
import net.minecraft.class_3300;

public class EmptyTexture extends class_1049 {
    public EmptyTexture(class_2960 location) {
        super(location);
    }

    @Override
    protected class_1049.class_4006 method_18153(class_3300 resourceManager) {
        try (InputStream inputStream = Thread.currentThread().getContextClassLoader().getResourceAsStream("empty.png")) {
            class_1049.class_4006 data = null;
            // When empty.png is missing from the classpath the method returns null rather than an
            // error result, while an IOException is returned wrapped.
            if (inputStream != null) {
                data = new class_1049.class_4006(new class_1084(true, true),class_1011.method_4309(inputStream));
            }
            return data;
        } catch (IOException e) {
            return new class_1049.class_4006(e);
        }
    }
}

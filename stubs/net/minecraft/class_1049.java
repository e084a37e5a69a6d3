// Stand-in for Minecraft's ResourceTexture; with no resource packs here, its own load fails.
package net.minecraft;

import java.io.FileNotFoundException;
import java.io.IOException;

public class class_1049 {
    protected final class_2960 field_5224;

    public class_1049(class_2960 location) {
        this.field_5224 = location;
    }

    /**
     * Ignores the resource manager, which the real class loads the texture from.
     */
    protected class_4006 method_18153(class_3300 resourceManager) {
        return new class_4006(new FileNotFoundException(field_5224.toString()));
    }

    public record class_4006(IOException error, class_1011 image) {
        public class_4006(class_1084 metadata, class_1011 image) {
            this((IOException) null, image);
        }

        public class_4006(IOException error) {
            this(error, null);
        }
    }
}

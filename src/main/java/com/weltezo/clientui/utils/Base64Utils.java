/*
 * Decodes Base64 input, given as bytes or as a string, with Apache Commons Codec and returns the
 * decoded bytes as an in-memory stream.
 */
package com.weltezo.clientui.utils;

import com.weltezo.clientui.mixin.MinecraftClientMixin;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import org.apache.commons.codec.binary.Base64;

public class Base64Utils {
    public static InputStream baseToInputStream(final byte[] base64byte) {
        ByteArrayInputStream stream = null;
        try {
            byte[] bytes = Base64.decodeBase64(base64byte);
            stream = new ByteArrayInputStream(bytes);

        } catch (Exception e) {
            // Any exception is logged through MinecraftClientMixin.getLogger() and null is
            // returned, so callers must check for it.
            MinecraftClientMixin.getLogger().error("Couldn't using base64", e);
        }
        return stream;

    }

    /**
     * Behaves like the byte-array overload, including returning null after logging an exception.
     */
    public static InputStream baseToInputStream(final String base64String) {
        ByteArrayInputStream stream = null;
        try {
            byte[] bytes = Base64.decodeBase64(base64String);
            stream = new ByteArrayInputStream(bytes);
        } catch (Exception e) {
            MinecraftClientMixin.getLogger().error("Couldn't using base64", e);
        }
        return stream;

    }
}

/*
 * Checks that both overloads of Base64Utils.baseToInputStream decode the same text, and that null
 * input gives null and logs an error message.
 */
package com.weltezo.clientui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.Test;

public class Base64UtilsTest {
    @Test
    public void decodesBothFormsAndGivesNullForNull() throws Exception {
        assertEquals("splash", new String(Base64Utils.baseToInputStream("c3BsYXNo").readAllBytes()));
        assertEquals("splash", new String(Base64Utils.baseToInputStream("c3BsYXNo".getBytes()).readAllBytes()));
        // The logger writes to the standard error stream that it finds on first use.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // The error stream is swapped before the null calls so that their log output lands in the
        // buffer, and autoflush makes it readable at once.
        System.setErr(new PrintStream(log, true));
        try {
            assertNull(Base64Utils.baseToInputStream((String) null));
            assertNull(Base64Utils.baseToInputStream((byte[]) null));
        } finally {
            // It is restored in finally, so a failed assertion does not leave later output going
            // into the buffer.
            System.setErr(err);
        }
        assertTrue(log.toString(), log.toString().contains("Couldn't using base64"));
    }
}

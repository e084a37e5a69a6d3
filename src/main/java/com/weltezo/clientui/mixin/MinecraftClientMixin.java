/*
 * Gives callers the log4j logger named clientui, looked up from LogManager on each call.
 */
package com.weltezo.clientui.mixin;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MinecraftClientMixin {
    public static Logger getLogger() {
        return LogManager.getLogger("clientui");
    }
}

package com.lorrolor.nttools.log;

/**
 * Debug logging under the default tag of {@link Logger}.
 */
public class LogUtils {
    public static void log(String msg, Object... args) {
        Logger.debug(msg, args);
    }
}

package com.lorrolor.nttools.log;

import android.util.Log;

/**
 * Tagged logging to logcat. Logger.tag(name) gives a printer for one tag; the static methods
 * print under the default tag. A message holding '%' is formatted with its arguments, otherwise
 * the arguments are appended to it, separated by spaces.
 */
public class Logger {
    public static final String DEFAULT_TAG = "nttools";

    public static Printer tag(String tag) {
        return new Printer(tag == null || tag.isEmpty() ? DEFAULT_TAG : tag);
    }

    public static void debug(String msg, Object... args) {
        tag(DEFAULT_TAG).debug(msg, args);
    }

    public static void info(String msg, Object... args) {
        tag(DEFAULT_TAG).info(msg, args);
    }

    public static void warn(String msg, Object... args) {
        tag(DEFAULT_TAG).warn(msg, args);
    }

    public static void error(String msg, Object... args) {
        tag(DEFAULT_TAG).error(msg, args);
    }

    static String format(String msg, Object... args) {
        String text = msg == null ? "" : msg;
        if (args == null || args.length == 0) {
            return text;
        }
        if (text.indexOf('%') >= 0) {
            return String.format(text, args);
        }
        StringBuilder sb = new StringBuilder(text);
        for (Object arg : args) {
            sb.append(' ').append(arg);
        }
        return sb.toString();
    }

    public static class Printer {
        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        public void debug(String msg, Object... args) {
            Log.d(tag, format(msg, args));
        }

        public void info(String msg, Object... args) {
            Log.i(tag, format(msg, args));
        }

        public void warn(String msg, Object... args) {
            Log.w(tag, format(msg, args));
        }

        public void error(String msg, Object... args) {
            Log.e(tag, format(msg, args));
        }
    }
}

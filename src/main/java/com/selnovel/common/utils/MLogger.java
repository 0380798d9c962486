package com.selnovel.common.utils;

import android.util.Log;

/**
 * Static logging facade: d/e with optional String.format arguments, t(tag) for a one-off tag.
 * The message is formatted only when arguments are given, so a plain message may contain '%'.
 */
public class MLogger {
    private static final String DEFAULT_TAG = "MLogger";

    private static final Printer DEFAULT_PRINTER = new Printer(DEFAULT_TAG);

    public static Printer t(String tag) {
        return new Printer(tag == null ? DEFAULT_TAG : tag);
    }

    public static void d(String message, Object... args) {
        DEFAULT_PRINTER.d(message, args);
    }

    public static void e(String message, Object... args) {
        DEFAULT_PRINTER.e(message, args);
    }

    public static void e(Throwable throwable, String message, Object... args) {
        Log.e(DEFAULT_TAG, format(message, args), throwable);
    }

    private static String format(String message, Object... args) {
        if (args == null || args.length == 0) {
            return String.valueOf(message);
        }
        return String.format(message, args);
    }

    /**
     * Logs under one tag.
     */
    public static class Printer {
        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        public void d(String message, Object... args) {
            Log.d(tag, format(message, args));
        }

        public void e(String message, Object... args) {
            Log.e(tag, format(message, args));
        }
    }
}

/*
 * Builds each message with String.format only when arguments are given, then logs it through
 * android.util.Log under the tag BGN.
 */
package com.evtato.util;

import android.util.Log;

/**
 * The broker's log: printf-style messages under one tag.
 */
public class BLog {
    private static final String TAG = "BGN";

    public static void v(String format, Object... args) {
        Log.v(TAG, format(format, args));
    }

    public static void d(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void i(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    public static void e(String message, Throwable t) {
        Log.e(TAG, String.valueOf(message), t);
    }

    private static String format(String format, Object... args) {
        // With no arguments the format is logged as it is, so a literal % in a plain message does
        // not throw; a null format becomes the text null.
        return args.length == 0 ? String.valueOf(format) : String.format(format, args);
    }
}

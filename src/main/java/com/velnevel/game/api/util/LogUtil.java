/*
 * Writes debug and error lines to Android's log, all under one fixed tag.
 */
package com.velnevel.game.api.util;

import android.util.Log;

/**
 * The adapter's log.
 */
public class LogUtil {
    private static final String TAG = "LHGameApi";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}

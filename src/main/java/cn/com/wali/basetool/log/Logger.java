/*
 * The SDK's log, written to android.util.Log under one tag.
 */
package cn.com.wali.basetool.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "MiGameSDK";

    /**
     * Unlike debug and print, error and info log under the caller's tag rather than the fixed TAG.
     */
    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * print differs from debug only in level: both log under the fixed TAG, and print logs at
     * info.
     */
    public static void print(String msg) {
        Log.i(TAG, msg);
    }
}

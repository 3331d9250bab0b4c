/*
 * The SDK's worker threads and its help page. The executor makes a thread whenever none is free,
 * because a connect running on it (while others wait for its lock) waits for the ConnectRunnable
 * that it submits to the same executor.
 */
package com.xiaomi.gamecenter.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HyUtils {
    public static final String HELP_URL = "https://help.example.com/gamecenter/sdk?";

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    /**
     * The query of the help page: the game's package and version.
     */
    public static String getHelpUrlParams(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "pkg=" + context.getPackageName() + "&ver=" + version;
    }
}

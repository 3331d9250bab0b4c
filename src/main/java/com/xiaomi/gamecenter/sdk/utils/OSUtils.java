/*
 * Tells which vendor system the device runs, from its manufacturer.
 */
package com.xiaomi.gamecenter.sdk.utils;

import android.os.Build;

public class OSUtils {
    public enum ROM_TYPE {
        MIUI, ColorOS, OTHER
    }

    public static ROM_TYPE getRomType() {
        String maker = String.valueOf(Build.MANUFACTURER).toLowerCase();
        if (maker.contains("xiaomi")) {
            return ROM_TYPE.MIUI;
        } else if (maker.contains("oppo")) {
            return ROM_TYPE.ColorOS;
        }
        return ROM_TYPE.OTHER;
    }
}

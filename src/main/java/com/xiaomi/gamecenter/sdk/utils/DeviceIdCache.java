/*
 * Keeps the device id that the game service gave in SharedPreferences. A null context falls back
 * to the context MiCommplatform.init kept.
 */
package com.xiaomi.gamecenter.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiaomi.gamecenter.sdk.MiCommplatform;

public class DeviceIdCache {
    private static final String PREFS = "mi_device_id";

    public static void save(Context context, String deviceId) {
        prefs(context).edit().putString("did", deviceId).apply();
    }

    private static SharedPreferences prefs(Context context) {
        Context c = context != null ? context : MiCommplatform.ctx;
        return c.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

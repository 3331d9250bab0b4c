/*
 * The channel's part of the launch. check starts the Mi client with the app id that the manifest
 * setting MI_APP_ID gives, and fails only when that setting is missing; once it has started the
 * channel, later launches in this process have nothing to show and chekOnStart lets them open the
 * game at once.
 */
package com.lanlevio.mfsdk.app;

import android.app.Activity;
import android.util.Log;

import com.lanlevio.platfrom.utils.ResourceUtil;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.util.List;

public class ChannelHelp {
    private static final String TAG = "ChannelHelp";
    private static boolean started;

    public static boolean chekOnStart(Activity activity) {
        return started;
    }

    public static boolean check(Activity activity) {
        String appId = ResourceUtil.getMetaData(activity, "MI_APP_ID");
        if (appId == null) {
            Log.e(TAG, "manifest setting MI_APP_ID is missing");
            return false;
        }
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(appId);
        MiCommplatform.init(activity, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> loginMethod, int gameConfig) {
                Log.i(TAG, "Mi init finished");
            }

            @Override
            public void onMiSplashEnd() {
                Log.i(TAG, "Mi splash ended");
            }
        });
        started = true;
        return true;
    }
}

/*
 * General stats of the SDK. No stats server is part of this build, so a report goes to the log.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

import cn.com.wali.basetool.log.Logger;

final class GeneralStatInfo {
    static void report(Context context, String appId, int sdkType, String tag) {
        Logger.print("stat " + tag + " app:" + appId + " sdk:" + sdkType + " pkg:" + context.getPackageName());
    }
}

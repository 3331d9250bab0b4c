/*
 * The SDK's event reports. No stats server is part of this build, so every event goes to the log.
 */
package com.xiaomi.gamecenter.sdk.utils;

import android.content.Context;

import cn.com.wali.basetool.log.Logger;

public class ReporterUtils {
    private static final ReporterUtils INSTANCE = new ReporterUtils();

    public static ReporterUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Logs the event with the user id and the host package name read from the context.
     */
    public static void FastXmsdkReport(Context context, int event, long uid, boolean fast) {
        Logger.print("report " + event + " uid:" + uid + " pkg:" + context.getPackageName());
    }

    public void xmsdkReport(int event) {
        Logger.print("report " + event);
    }

    public void xmsdkReport(int event, String value, boolean fast) {
        Logger.print("report " + event + " value:" + value);
    }

    public void xmsdkReportOpenId(long uid) {
        Logger.print("report openid " + uid);
    }

    public void reportLive() {
        Logger.print("report live");
    }

    /**
     * Forwards to xmsdkReport, so both method names print the same log line.
     */
    public void report(int event) {
        xmsdkReport(event);
    }

    /**
     * Passes fast as false; the value is printed after the event number.
     */
    public void report(int event, String value) {
        xmsdkReport(event, value, false);
    }
}

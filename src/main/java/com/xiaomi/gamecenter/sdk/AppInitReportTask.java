/*
 * Sends the app info and the host package name to the service through openAppReportForInit, but
 * only when checkStatus() returns 0; otherwise it does nothing. A RemoteException is printed and
 * dropped, so no caller learns that a report failed.
 */
package com.xiaomi.gamecenter.sdk;

import android.os.RemoteException;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

final class AppInitReportTask implements Runnable {
    final MiAppInfo appInfo;

    @Override
    public final void run() {
        try {
            if (GameCenterConnection.checkStatus() != 0) {
                return;
            }
            GameCenterConnection.getSdk().openAppReportForInit(this.appInfo, MiCommplatform.ctx.getPackageName());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    AppInitReportTask(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }
}

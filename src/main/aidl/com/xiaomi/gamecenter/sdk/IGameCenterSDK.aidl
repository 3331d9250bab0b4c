package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.IServiceCallback;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

// The game service's interface. Sign-in and purchase answer later through the registered
// IServiceCallback.
interface IGameCenterSDK {
    int ConnServiceNew(in MiAppInfo appInfo, String version);
    void registCallback(IServiceCallback callback, String version);
    void unregistCallBack(IServiceCallback callback, String version);
    String getDeviceID();
    void openAppReportForInit(in MiAppInfo appInfo, String packageName);
    int appExit();
    void miWindow();
    void miLogin(in MiAppInfo appInfo, String type);
    void miUniPay(in MiAppInfo appInfo, in MiBuyInfo buyInfo);
}

package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

// Answers of the game service to the client that registered it.
interface IServiceCallback {
    void onLoginResult(int code, in MiAccountInfo account, int accountType);
    void onPayResult(int code, String msg);
}

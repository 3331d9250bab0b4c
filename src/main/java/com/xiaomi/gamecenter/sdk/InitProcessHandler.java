/*
 * Dispatches init-flow events on the given looper to the static
 * MiCommplatform.sOnInitProcessListener: code 1000 reports that initialization has finished and
 * 1001 reports that the splash has ended.
 */
package com.xiaomi.gamecenter.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 初始化流程回调 Handler
 */
final class InitProcessHandler extends Handler {

    InitProcessHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message msg) {
        // Any other code, or a listener that is still null, is silently dropped.
        switch (msg.what) {
            case 1000:
                // 初始化完成
                if (MiCommplatform.sOnInitProcessListener != null) {
                    // The finish callback always gets null and -1 as its arguments.
                    MiCommplatform.sOnInitProcessListener.finishInitProcess(null, -1);
                }
                break;
            case 1001:
                // splash 消失
                if (MiCommplatform.sOnInitProcessListener != null) {
                    MiCommplatform.sOnInitProcessListener.onMiSplashEnd();
                }
                break;
            default:
                break;
        }
    }
}

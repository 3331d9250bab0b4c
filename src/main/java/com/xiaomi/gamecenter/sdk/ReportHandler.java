/*
 * On message code 1, sends a 2020 report event, a liveness report and then a key-path report, in
 * that order; all other codes are ignored.
 */
package com.xiaomi.gamecenter.sdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;

final class ReportHandler extends Handler {

    ReportHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message message) {
        if (message.what == 1) {
            ReporterUtils.getInstance().xmsdkReport(2020);
            ReporterUtils.getInstance().reportLive();
            MiCommplatform.reportKeyPath("12722_20200114173320_614c0d0c45464fad4283936e80802ed57b8e4794");
        }
    }
}

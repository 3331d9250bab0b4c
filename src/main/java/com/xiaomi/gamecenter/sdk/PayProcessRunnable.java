/*
 * Runs a pay-process step against the service behind GameCenterConnection and reports one result
 * code to the listener: -18003 when the silent status check fails or a call throws, and 0 once
 * miWindow() returns. Every path clears platform.mTouch, so the platform's touch flag is never
 * left set after the task runs.
 */
package com.xiaomi.gamecenter.sdk;

final class PayProcessRunnable implements Runnable {
    final OnPayProcessListener payListener;
    final MiCommplatform platform;

    @Override
    public final void run() {
        try {
            if (GameCenterConnection.checkStatusSilent() != 0) {
                this.platform.mTouch = false;
                this.payListener.finishPayProcess(-18003);
                return;
            }
            GameCenterConnection.getSdk().miWindow();
            this.platform.mTouch = false;
            this.payListener.finishPayProcess(0);
        } catch (Exception e) {
            this.platform.mTouch = false;
            this.payListener.finishPayProcess(-18003);
            e.printStackTrace();
        } finally {
            this.platform.mTouch = false;
        }
    }

    PayProcessRunnable(MiCommplatform platform, OnPayProcessListener listener) {
        this.platform = platform;
        this.payListener = listener;
    }
}

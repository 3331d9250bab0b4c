/*
 * Posted to end the payment flow: it calls setTouch(false) on the platform and then passes the
 * stored result code to the listener's finishPayProcess.
 */
package com.xiaomi.gamecenter.sdk;

final class PayFinishRunnable implements Runnable {

    final OnPayProcessListener payProcessListener;
    final int payCode;

    PayFinishRunnable(OnPayProcessListener payProcessListener, int payCode) {
        this.payProcessListener = payProcessListener;
        this.payCode = payCode;
    }

    @Override
    public final void run() {
        MiCommplatform.getInstance().setTouch(false);
        payProcessListener.finishPayProcess(this.payCode);
    }
}

/*
 * Ends a payment flow: the result goes to the listener through PayFinishRunnable on callbackHandler.
 */
package com.xiaomi.gamecenter.sdk;

final class SDKPaymentUtil {
    static void notifyPayResult(int code, OnPayProcessListener listener) {
        MiCommplatform.callbackHandler.post(new PayFinishRunnable(listener, code));
    }
}

package com.xiaomi.gamecenter.sdk.pay;

/**
 * Outcome of a purchase as the game service answers it.
 */
public interface PaymentCallback {
    void onPaySuccess();

    void onPayFailed(int code, String errMsg);
}

package com.xiaomi.gamecenter.sdk;

/**
 * Answer of miUniPay: 0 paid, -18006 while another flow runs, else a failure code.
 */
public interface OnPayProcessListener {
    void finishPayProcess(int code);
}

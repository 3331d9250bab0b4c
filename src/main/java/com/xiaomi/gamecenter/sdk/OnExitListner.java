package com.xiaomi.gamecenter.sdk;

/**
 * Answer of miAppExit: 10001 lets the game exit.
 */
public interface OnExitListner {
    void onExit(int code);
}

package com.lanlevio.platfrom.core.itf;

/**
 * The channel's answer once its init is done.
 */
public interface YZXSDKInitCallback {
    void initSuc();
}

/*
 * The game's single listener for every platform result. YZXSDK calls it on the main thread, and
 * only after init has stored it.
 */
package com.lanlevio.platfrom.platform;

import com.lanlevio.platfrom.verify.NTProductQueryResult;
import com.lanlevio.platfrom.verify.NTToken;

import java.util.List;

/**
 * The game's listener of every platform result, given to YZXGameSDK.init.
 */
public interface YZXInitCallback {
    void onInitResult(int code, String msg);

    /**
     * code is 4 with a completed token, or 5 with a null token.
     */
    void onLoginResult(int code, NTToken token);

    void onSwitchAccount(NTToken token);

    void onLogout();

    void onPayResult(int code, String msg);

    void onProductQueryResult(List<NTProductQueryResult> result);

    void onSubmitExtraDataResult(int code);

    void onExit();
}

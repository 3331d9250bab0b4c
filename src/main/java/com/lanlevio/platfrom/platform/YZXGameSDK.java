/*
 * The platform's facade for the game: init and the lifecycle go to YZXSDK, the account, pay, role
 * data and exit calls go to the channel plug-in.
 */
package com.lanlevio.platfrom.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.lanlevio.game.SDKUtils;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;

public class YZXGameSDK {
    private static final YZXGameSDK INSTANCE = new YZXGameSDK();

    public static YZXGameSDK getInstance() {
        return INSTANCE;
    }

    /**
     * Call this first. YZXSDK.init stores the activity that server URLs and the channel id are
     * read from, and the listener; until then toGame drops every result.
     */
    public void init(Activity activity, YZXInitCallback callback) {
        YZXSDK.getInstance().init(activity, callback);
    }

    /**
     * Returns at once. The outcome reaches the game only through the listener given to init, where
     * YZXSDK reports 4 with a completed token or 5 with null.
     */
    public void login() {
        SDKUtils.getInstance().login();
    }

    public void logout() {
        SDKUtils.getInstance().logout();
    }

    public void switchAccount() {
        SDKUtils.getInstance().switchAccount();
    }

    public void pay(Activity activity, YZXPayParams params) {
        SDKUtils.getInstance().pay(params);
    }

    /**
     * The answer comes back as onSubmitExtraDataResult: YZXSDK maps a server code of 200 to 37,
     * and any other code or failure to 38.
     */
    public void submitExtraData(YZXAnalyticsParams params) {
        SDKUtils.getInstance().submit(params);
    }

    /**
     * When the channel allows the exit, YZXSDK.toExit calls onExit first, then finishes the
     * activity and kills the process, so the game must save its state inside onExit.
     */
    public void exit() {
        SDKUtils.getInstance().exit();
    }

    /**
     * The game's activity must forward each lifecycle call. Channel hooks registered with YZXSDK
     * run only from these forwards, in registration order.
     */
    public void onStart() {
        YZXSDK.getInstance().onStart();
    }

    public void onResume() {
        YZXSDK.getInstance().onResume();
    }

    public void onPause() {
        YZXSDK.getInstance().onPause();
    }

    public void onStop() {
        YZXSDK.getInstance().onStop();
    }

    public void onRestart() {
        YZXSDK.getInstance().onRestart();
    }

    public void onDestroy() {
        YZXSDK.getInstance().onDestroy();
    }

    public void onNewIntent(Intent intent) {
        YZXSDK.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        YZXSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        YZXSDK.getInstance().onConfigurationChanged(newConfig);
    }
}

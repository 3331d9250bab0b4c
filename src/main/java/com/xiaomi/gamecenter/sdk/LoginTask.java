/*
 * Runs a login on the calling thread. It starts the login action, then blocks until
 * LoginActionCallback copies the result into the shared DataAction and marks it answered. It then
 * reads the account and result code from that DataAction. Codes -15 and -16 restart login through
 * MiCommplatform with "wechat" or "weibo" and return at once. Every other outcome sends reports,
 * updates the logged-in flag and ends by calling listener.finishLoginProcess.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.ui.ActionTransfor;
import com.xiaomi.gamecenter.sdk.ui.MiClassKey;
import com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow.MiFloatManager;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.VipInfoManager;
import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;

/**
 * 登录逻辑
 */
final class LoginTask implements Runnable {
    /**
     * Sent as the islogout flag; it is always false here, so every run is a login.
     */
    final boolean logout = false;
    final Activity activity;
    final OnLoginProcessListener listener;
    /**
     * Set by LoginActionCallback under the lock, so an answer that comes before the wait is not
     * lost.
     */
    boolean answered;

    LoginTask(Activity activity, OnLoginProcessListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // 登录
        MiAccountInfo accountInfo = null;
        int accountType = 0;
        // A zero-length array used only as the monitor shared with LoginActionCallback.
        final byte[] lock = new byte[0];
        ActionTransfor.DataAction data = new ActionTransfor.DataAction();
        data.bundle.putBoolean("islogout", logout);
        data.bundle.putString("uploadindex", SDKAccountUtil.uploadIndex);
        // The callback is handed this same DataAction, so its results land in the data.bundle and
        // data.resultCode that are read below.
        ActionTransfor.startAction(activity, MiClassKey.LOGIN, data, new LoginActionCallback(this, data, lock));
        synchronized (lock) {
            try {
                // Waits until the callback has answered; any exception is caught and the code
                // goes on to read the result.
                while (!answered)
                    lock.wait();
            } catch (Exception e) {
            }
        }
        accountInfo = data.bundle.getParcelable("account");
        accountType = data.bundle.getInt("accountType");
        // No account came back. Codes -15 and -16 retry with the stored static activity and
        // listener. They skip the final setTouch, the flag update and this task's listener.
        if (accountInfo == null) {
            if (data.resultCode == -15) {
                MiCommplatform.getInstance().setTouch(false);
                MiCommplatform.getInstance().miLogin(MiCommplatform.sLoginActivity,
                        MiCommplatform.sOnLoginProcessListener, "wechat");
                return;
            } else if (data.resultCode == -16) {
                MiCommplatform.getInstance().setTouch(false);
                MiCommplatform.getInstance().miLogin(MiCommplatform.sLoginActivity,
                        MiCommplatform.sOnLoginProcessListener, "weibo");
                return;
            } else {
                ReporterUtils.getInstance().xmsdkReport(2047);
            }
        } else if (data.resultCode == 0) {
            try {
                Log.e("MiGameSDK", "pkgName:" + activity.getPackageName() + ",code:"
                        + data.resultCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // On success it sends several reports, stores the account on the app info, clears the
            // VIP info and refreshes the float window.
            ReporterUtils.FastXmsdkReport(activity, 20, accountInfo.getUid(), true);
            ReporterUtils.getInstance().xmsdkReport(20, String.valueOf(accountType), true);
            ReporterUtils.getInstance().xmsdkReport(2045);
            ReporterUtils.getInstance().xmsdkReportOpenId(accountInfo.getUid());
            MiCommplatform.getInstance().getMiAppInfo().setAccount(accountInfo);
            VipInfoManager.getInstance().setUserLevelAndVipInfo(null);
            MiFloatManager.getInstance().refresh();
        } else {
            // An account came back but the code is nonzero: -12 reports event 10, and any other
            // code reports 2046.
            if (data.resultCode == -12)
                ReporterUtils.getInstance().xmsdkReport(10);
            else
                ReporterUtils.getInstance().xmsdkReport(2046);
        }
        MiCommplatform.getInstance().setTouch(false);
        String logStr;
        if (accountInfo == null) {
            // The flag depends only on whether an account came back, not on the code; for example,
            // an account with code -12 still sets it to true.
            MiCommplatform.IS_LOGGED_IN = false;
            logStr = "Login failed: MiAccountInfo is null";
        } else {
            MiCommplatform.IS_LOGGED_IN = true;
            logStr = "Login success";
        }
        Log.e("MIO-LoginInfo", logStr);
        // The raw result code is passed on unchanged, with a null account on failure.
        listener.finishLoginProcess(data.resultCode, accountInfo);
    }
}

/*
 * The Mi game-center client the channel plug-in calls. init keeps the context, app info and init
 * listener, reports the app to the game service and tells the listener that init finished. Login,
 * purchase and exit each run on a worker of HyUtils against the game service behind
 * GameCenterConnection; mTouch marks a flow that is running, and a second flow meanwhile is
 * answered -18006 at once. The service answers sign-in and purchase through serviceCallback.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import cn.com.wali.basetool.log.Logger;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.pay.PaymentCallback;
import com.xiaomi.gamecenter.sdk.ui.ActionTransfor;
import com.xiaomi.gamecenter.sdk.utils.HyUtils;
import com.xiaomi.gamecenter.sdk.utils.ResultNotifier;

/**
 * Only one instance exists, reached through getInstance because the constructor is private. What
 * init sets lives in public static fields, and the state of each flow lives in instance fields.
 */
public class MiCommplatform {
    /**
     * Returned as is by getVersion.
     */
    private static final String VERSION = "MiGameSDK_1.0.0";
    private static final MiCommplatform INSTANCE = new MiCommplatform();

    public static Context ctx;
    public static MiAppInfo appInfo;
    public static Handler callbackHandler;
    public static OnInitProcessListener sOnInitProcessListener;
    public static Activity sLoginActivity;
    public static OnLoginProcessListener sOnLoginProcessListener;
    /**
     * miUniPay reads it; while it is false, every purchase is refused with -18003.
     */
    public static volatile boolean IS_LOGGED_IN;

    /**
     * Set by startFlow and cleared here only through setTouch. Until it is cleared, every new
     * login, purchase or exit is answered with -18006.
     */
    volatile boolean mTouch;
    private volatile Activity currentActivity;
    private volatile String loginType;
    /**
     * At most one purchase waits here; onPayResult takes it and nulls it, so a second answer for
     * the same purchase is ignored.
     */
    private volatile PaymentCallback paymentCallback;
    boolean splashShown;

    /**
     * The service calls these on a binder thread, not the main thread, so each result is handed on
     * through ActionTransfor's thread or through callbackHandler.
     */
    final IServiceCallback serviceCallback = new IServiceCallback.Stub() {
        @Override
        public void onLoginResult(int code, MiAccountInfo account, int accountType) {
            // Packs the answer under the keys "account" and "accountType" for the thread waiting
            // in ActionTransfor.
            Bundle result = new Bundle();
            result.putParcelable("account", account);
            result.putInt("accountType", accountType);
            ActionTransfor.onActionResult(code, result);
        }

        @Override
        public void onPayResult(final int code, final String msg) {
            // Take, then clear: a repeated or late answer finds null and returns.
            final PaymentCallback callback = paymentCallback;
            paymentCallback = null;
            if (callback == null) {
                return;
            }
            // callbackHandler is set only by init, so init must run before any purchase answer
            // arrives.
            callbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Only 0 means success; any other code, negative ones included, goes to
                    // onPayFailed together with the service's message.
                    if (code == 0) {
                        callback.onPaySuccess();
                    } else {
                        callback.onPayFailed(code, msg);
                    }
                }
            });
        }
    };

    private MiCommplatform() {
    }

    public static MiCommplatform getInstance() {
        return INSTANCE;
    }

    /**
     * The order matters: the context goes to GameCenterConnection before any task can use it, and
     * the report runs on the executor rather than the caller's thread. The last message is queued
     * on the main looper, so the listener is told on the main thread and not from inside this
     * call.
     */
    public static void init(Context context, MiAppInfo info, OnInitProcessListener listener) {
        // The application context is kept rather than the caller's, so the static field holds no
        // Activity.
        ctx = context.getApplicationContext();
        appInfo = info;
        sOnInitProcessListener = listener;
        // Every later result that is posted to the main thread goes through this handler.
        callbackHandler = new InitProcessHandler(Looper.getMainLooper());
        GameCenterConnection.getInstance().setAppContext(ctx);
        HyUtils.getExecutor().execute(new ResultNotifier(new AppInitReportTask(info),
                new GeneralStatCallback(INSTANCE, ctx, info, "init")));
        new ReportHandler(Looper.getMainLooper()).sendEmptyMessage(1);
        callbackHandler.sendEmptyMessage(1000);
    }

    static void reportKeyPath(String path) {
        Logger.print("key path " + path);
    }

    /**
     * Keeps the activity the SDK shows its dialogs on; the first one also gets the splash.
     */
    public void onMainActivityCreate(Activity activity) {
        // The most recently created activity wins.
        currentActivity = activity;
        // The splash shows at most once for the life of the singleton; a null activity neither
        // shows it nor uses up the flag.
        if (!splashShown && activity != null) {
            splashShown = true;
            SplashHelper.show(activity, new SplashEndNotifier(this));
        }
    }

    public void onMainActivityDestory(Activity activity) {
        // Cleared only when the destroyed activity is the current one, so destroying an older
        // activity after a newer one was created keeps the newer one.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public Context getApplicationContext() {
        return ctx;
    }

    public MiAppInfo getMiAppInfo() {
        return appInfo;
    }

    public String getVersion() {
        return VERSION;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setTouch(boolean touch) {
        mTouch = touch;
    }

    /**
     * Marks a flow as running; false when one already runs.
     */
    private synchronized boolean startFlow() {
        // Synchronized, so two threads cannot both see false and both start a flow.
        if (mTouch) {
            return false;
        }
        mTouch = true;
        return true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        miLogin(activity, listener, null);
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener, String type) {
        // When busy, the listener gets -18006 at once on the caller's thread, and no state is
        // touched.
        if (!startFlow()) {
            listener.finishLoginProcess(-18006, null);
            return;
        }
        // Kept in static fields so that code outside this instance can reach the login's activity
        // and listener.
        sLoginActivity = activity;
        sOnLoginProcessListener = listener;
        // Null when the two-argument overload is used; ActionTransfor passes it on to the service.
        loginType = type;
        HyUtils.getExecutor().execute(new LoginTask(activity, listener));
    }

    public void miUniPay(Activity activity, final MiBuyInfo buyInfo, final OnPayProcessListener listener) {
        if (!startFlow()) {
            listener.finishPayProcess(-18006);
            return;
        }
        // The toast runs on the UI thread, and the -18003 result is posted through
        // callbackHandler.
        if (!IS_LOGGED_IN) {
            activity.runOnUiThread(new ShowLoginToastRunnable(activity));
            SDKPaymentUtil.notifyPayResult(-18003, listener);
            return;
        }
        // Stored before the request goes out, so that onPayResult can find it however quickly the
        // service answers.
        paymentCallback = new PayProcessCallback(activity.getPackageName(), activity, listener);
        HyUtils.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // A status of 0 sends the request, and the answer comes later through
                    // onPayResult. Any other status, or a RemoteException, falls through to the
                    // failure path below.
                    if (GameCenterConnection.checkStatusSilent() == 0) {
                        GameCenterConnection.getSdk().miUniPay(appInfo, buyInfo);
                        return;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Cleared so that a late answer from the service is dropped rather than reported a
                // second time.
                paymentCallback = null;
                SDKPaymentUtil.notifyPayResult(-18003, listener);
            }
        });
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        if (!startFlow()) {
            listener.onExit(-18006);
            return;
        }
        // ExitTask gets this instance so it can act on the platform's state.
        HyUtils.getExecutor().execute(new ExitTask(this, listener));
    }

    /**
     * The handshake with the game service failed: the login error dialog goes up on the main
     * thread.
     */
    public void sendToastServiceSignError() {
        // A new main-thread Handler is made for each call, so this may be called from any thread.
        new Handler(Looper.getMainLooper()).post(new LoginErrorDialogTask(this));
    }
}

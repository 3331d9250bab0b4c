/*
 * Keeps one shared binding to the game service and hands out its IGameCenterSDK interface. connect
 * binds and then blocks on connectLatch until ConnectRunnable, started from GameServiceConnection,
 * ends the handshake and counts the latch down; it then returns whatever sdk holds. A Handler on
 * the main looper drives the UI and lifecycle side: message 1 shows a timeout dialog, 2 dismisses
 * it, 3 and 6 show toasts, 4 and 5 show a failure dialog, and 7 releases the binding after three
 * idle seconds. setAppContext must run before the first bind, and connect and disconnect hold the
 * same class lock, so they never interleave; disconnect takes it only when there is an sdk to
 * release, so the idle timer on the main thread never waits for a connect that needs that thread.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.com.wali.basetool.log.Logger;

import com.xiaomi.gamecenter.sdk.utils.ResourceUtils;

import java.util.concurrent.CountDownLatch;

public class GameCenterConnection implements Handler.Callback {

    /**
     * Application context used to bind, unbind and stop the service; connect throws
     * IllegalArgumentException if it is still null when a bind is needed.
     */
    Context appContext;
    /**
     * Replaced before every bindService, so a handshake that ends at once still finds it; connect
     * waits on it and ConnectRunnable counts it down when the handshake ends, whether it succeeded
     * or failed.
     */
    CountDownLatch connectLatch;
    /**
     * One connection object is reused, so the unbindService in disconnect matches the bindService
     * in connect.
     */
    private ServiceConnection serviceConnection = new GameServiceConnection(this);
    /**
     * Created lazily on the main looper inside connect; until then the null checks make
     * showNetworkErrorToast, showLoginFailure and cancelTimeout do nothing.
     */
    private Handler handler;

    private static final GameCenterConnection INSTANCE = new GameCenterConnection();

    /**
     * Linked to the binder after each handshake and unlinked in disconnect; if the service dies it
     * starts a silent reconnect.
     */
    IBinder.DeathRecipient deathRecipient = new BinderDeathRecipient(this);

    private GameCenterConnection() {
    }

    /**
     * Returns the cached interface when there is one. Otherwise it binds and blocks the caller
     * until the handshake ends, and returns null when the bind is refused or the handshake
     * publishes no sdk. A success cancels the timeout; with showTips false the code after the
     * wait also starts the idle timer and reports failures, with showTips true it does neither.
     */
    private IGameCenterSDK connect(final boolean showTips) {
        synchronized (GameCenterConnection.class) {
            if (this.handler == null)
                handler = new Handler(Looper.getMainLooper(), this);
            // Every cache hit restarts the idle timer, so the binding stays up as long as calls
            // keep coming within 3000 ms of each other.
            if (this.sdk != null) {
                Log.i(">>>", "getSdk");
                // postpone the idle disconnect
                handler.removeMessages(7);
                handler.sendEmptyMessageDelayed(7, 3000);
                return this.sdk;
            } else if (this.appContext == null) {
                throw new IllegalArgumentException("must call GameCenterConnection.getInstance().setAppContext(Context context);");
            }
            Intent serviceIn = new Intent("com.xiaomi.gamecenter.sdk.service");
            serviceIn.setPackage("com.xiaomi.gamecenter.sdk.service");
            if (this.handler != null) {
                // Arms the timeout dialog to appear after 8000 ms unless cancelTimeout removes
                // message 1 first.
                this.handler.sendMessageDelayed(this.handler.obtainMessage(1), 8000);
            }
            // BIND_AUTO_CREATE starts the service if it is not running; a false return means the
            // bind was refused, which is reported as message 5.
            connectLatch = new CountDownLatch(1);
            if (this.appContext.bindService(serviceIn, this.serviceConnection, Context.BIND_AUTO_CREATE)) {
                try {
                    Log.i(">>>", "getSdk: start to wait");
                    // Released by ConnectRunnable's finally block; an interrupt ends the wait
                    // early, and whatever sdk holds at that moment is returned.
                    connectLatch.await();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                }
                Log.i(">>>", "getSdk: wait end");
                // Success: dismiss the timeout dialog and start the idle timer, so the binding is
                // released 3000 ms after the last use.
                if (this.sdk != null) {
                    cancelTimeout();
                }
                if (this.sdk != null && !showTips) {
                    Log.i(">>>", "sdk.ConnService");
                    handler.removeMessages(7);
                    handler.sendEmptyMessageDelayed(7, 3000);
                } else if (this.handler != null && !showTips) {
                    Logger.error(">>>", "error connect result null");
                    handler.sendEmptyMessage(6);
                }
                return sdk;
            } else if (this.handler != null && !showTips) {
                Logger.error(">>>", "service error permission");
                // Bind refused: drop the pending timeout and show the failure dialog through
                // message 5 instead.
                cancelTimeout();
                this.handler.sendMessage(this.handler.obtainMessage(5));
            }
            return null;
        }
    }

    static GameCenterConnection getInstance() {
        return INSTANCE;
    }

    /**
     * Volatile because ConnectRunnable writes it on an executor thread, onServiceDisconnected and
     * disconnect clear it, and callers of connect on any thread read it.
     */
    volatile IGameCenterSDK sdk;

    /**
     * Binds if needed, with showTips true; returns -2 when no interface is available and 0
     * otherwise.
     */
    public static int checkStatus() {
        if (INSTANCE.connect(true) == null) {
            return -2;
        }
        return 0;
    }

    /**
     * Same as checkStatus but with showTips false, so a failure shows a toast or dialog and a
     * success starts the idle timer.
     */
    public static int checkStatusSilent() {
        if (INSTANCE.connect(false) == null) {
            return -2;
        }
        return 0;
    }


    public static IGameCenterSDK getSdk() {
        return INSTANCE.connect(false);
    }

    /**
     * Acts only when sdk is set. It clears every pending handler message, including the timeout
     * and the idle timer, then unbinds, unregisters the service callback, unlinks the death
     * recipient, stops the service and clears sdk. Exceptions are printed and swallowed, and sdk
     * is cleared then too, so the next connect binds again.
     */
    private void disconnect() {
        if (this.sdk == null) {
            return;
        }
        synchronized (GameCenterConnection.class) {
            try {
                if (this.sdk != null) {
                    handler.removeCallbacksAndMessages(null);
                    this.appContext.unbindService(this.serviceConnection);
                    sdk.unregistCallBack(
                            MiCommplatform.getInstance().serviceCallback,
                            MiCommplatform.getInstance().getVersion());
                    this.sdk.asBinder().unlinkToDeath(GameCenterConnection.this.deathRecipient, 0);
                    Intent serviceIn = new Intent("com.xiaomi.gamecenter.sdk.service");
                    serviceIn.setPackage("com.xiaomi.gamecenter.sdk.service");
                    boolean disconnected = this.appContext.stopService(serviceIn);
                    this.sdk = null;
                    Log.i(">>>>", "disconnect:" + disconnected);
                }
            } catch (Exception e) {
                e.printStackTrace();
                this.sdk = null;
            }
        }
    }

    /**
     * Stores the application context instead of the given one, so the binding does not depend on
     * the lifetime of the Activity that was passed in.
     */
    public final void setAppContext(Context context) {
        this.appContext = context.getApplicationContext();
    }

    /**
     * Binds, runs the ConnServiceNew handshake again with the app info and SDK version, then
     * releases the binding at once; a refused bind or a RemoteException is ignored.
     */
    public final void registerClient() {
        try {
            IGameCenterSDK connected = INSTANCE.connect(false);
            if (connected == null) {
                return;
            }
            connected
                    .ConnServiceNew(MiCommplatform.appInfo,
                            MiCommplatform.getInstance().getVersion()
                    );
            disconnect();
        } catch (RemoteException e) {
        }
    }

    /**
     * Removes a pending timeout and puts message 2 at the head of the queue, so a timeout dialog
     * that is already showing is dismissed before any other queued message runs.
     */
    protected final void cancelTimeout() {
        if (this.handler != null) {
            this.handler.removeMessages(1);
            this.handler.sendMessageAtFrontOfQueue(this.handler.obtainMessage(2));
        }
    }

    public final void showNetworkErrorToast() {
        if (this.handler != null) {
            this.handler.sendEmptyMessage(3);
        }
    }

    protected final void showLoginFailure() {
        if (this.handler != null) {
            this.handler.sendEmptyMessage(4);
        }
    }

    /**
     * Runs on the main looper. Returning false lets Handler fall through to its own handleMessage,
     * which is empty here because the Handler was built with only this callback.
     */
    @Override
    public boolean handleMessage(Message msg) {
        View view;
        switch (msg.what) {
            case 1:
                MiCommplatform.getInstance().setTouch(false);
                // The timeout dialog is built once per activity and reused. If no activity is
                // current, nothing is shown and the next timeout tries again.
                if (this.timeoutDialog == null || this.timeoutDialog.getOwnerActivity()
                        != MiCommplatform.getInstance().getCurrentActivity()) {
                    Logger.debug("show time out alert dialog");
                    if (MiCommplatform.getInstance().getCurrentActivity() != null) {
                        Activity currentActivity = MiCommplatform.getInstance()
                                .getCurrentActivity();
                        AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                        view = LayoutInflater.from(currentActivity).inflate(ResourceUtils.getLayoutId(currentActivity,
                                "mio_dialog_login_time_out"), null);
                        Button closeBtn = view.findViewById(ResourceUtils.getViewId(
                                currentActivity, "btn_close"));
                        Button leftBtn = view.findViewById(ResourceUtils.getViewId(
                                currentActivity, "btn_left"));
                        Button rightBtn = view.findViewById(ResourceUtils.getViewId(
                                currentActivity, "btn_right"));
                        this.timeoutDialog = builder.create();
                        timeoutDialog.setOwnerActivity(currentActivity);
                        // setContentView comes after show because AlertDialog installs its own
                        // layout when it is first shown, which would replace the custom view.
                        timeoutDialog.show();
                        timeoutDialog.getWindow().setContentView(view);
                        timeoutDialog.getWindow().setGravity(Gravity.CENTER);
                        // The dialog cannot be cancelled, so only its buttons close it.
                        timeoutDialog.setCancelable(false);
                        timeoutDialog.setCanceledOnTouchOutside(false);
                        closeBtn.setOnClickListener(new DialogDismissListener(this, timeoutDialog));
                        leftBtn.setOnClickListener(new DialogDismissOnClickListener(this, timeoutDialog));
                        rightBtn.setOnClickListener(new BrowserLinkListener(this));
                        return false;
                    }
                } else if (!this.timeoutDialog.isShowing()) {
                    this.timeoutDialog.show();
                }
                return false;
            case 2:
                dismissTimeoutDialog();
                return false;
            case 3:
                Toast.makeText(MiCommplatform.ctx, "网络错误，无法登录，请检查网络设置",
                        Toast.LENGTH_LONG).show();
                return false;
            case 4:
            // A login failure (4) and a refused bind (5) share one dialog. A new dialog is built
            // for each message and none is stored, so dismissTimeoutDialog never affects it.
            case 5:
                if (MiCommplatform.getInstance()
                        .getCurrentActivity() != null) {
                    Activity currentActivity = MiCommplatform.getInstance()
                            .getCurrentActivity();
                    AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
                    view = LayoutInflater.from(currentActivity).inflate(ResourceUtils.getLayoutId(currentActivity,
                            "mio_dialog_login_failure"), null);
                    Button leftBtn = view.findViewById(ResourceUtils.getViewId(
                            currentActivity, "btn_left"));
                    Button rightBtn = view.findViewById(ResourceUtils.getViewId(
                            currentActivity, "btn_right"));
                    AlertDialog createDialog = builder.create();
                    createDialog.show();
                    createDialog.getWindow().setContentView(view);
                    createDialog.getWindow().setGravity(Gravity.CENTER);
                    createDialog.setCancelable(false);
                    createDialog.setCanceledOnTouchOutside(false);
                    // The left button relaunches the app and the right button opens the help page
                    // in a browser.
                    leftBtn.setOnClickListener(new RestartAppListener(this, createDialog));
                    rightBtn.setOnClickListener(new BrowserLinkWithContextListener(this));
                    return false;
                }
                return false;
            case 6:
                Toast.makeText(MiCommplatform.ctx,
                        "《游戏服务》连接失败，无法登录，请重试", Toast.LENGTH_LONG).show();
                return false;
            // Idle timer fired: no connect call has reused sdk in the last 3000 ms, so the binding
            // is released.
            case 7:
                disconnect();
                return false;
            default:
                return false;
        }
    }

    /**
     * Set by message 1 and reused by later timeouts on the same activity; hidden again by
     * message 2.
     */
    private AlertDialog timeoutDialog;

    /**
     * Does nothing when the dialog was never built or is already hidden.
     */
    final void dismissTimeoutDialog() {
        if (this.timeoutDialog != null && timeoutDialog.isShowing()) {
            this.timeoutDialog.dismiss();
        }
    }
}

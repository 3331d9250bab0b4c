/*
 * Starts an action at the game service and hands its answer to the caller's callback. The caller
 * (LoginTask) waits on a lock right after startAction returns, and is woken by the callback, so an
 * answer is handed on only once that thread waits; an answer that comes sooner is held until then.
 * The service answers through MiCommplatform's IServiceCallback, which calls onActionResult.
 */
package com.xiaomi.gamecenter.sdk.ui;

import android.app.Activity;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.GameCenterConnection;
import com.xiaomi.gamecenter.sdk.IGameCenterSDK;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

public class ActionTransfor {
    /**
     * Result code when the service could not be asked: the login failed.
     */
    private static final int ACTION_FAILED = -102;

    public interface ActionCallback {
        void onActionResult(DataAction data);
    }

    public static class DataAction {
        public final Bundle bundle = new Bundle();
        public int resultCode;

        public void copyFrom(DataAction other) {
            bundle.putAll(other.bundle);
            resultCode = other.resultCode;
        }
    }

    private static Thread waiter;
    private static ActionCallback pending;

    public static void startAction(Activity activity, int action, DataAction data, ActionCallback callback) {
        synchronized (ActionTransfor.class) {
            waiter = Thread.currentThread();
            pending = callback;
        }
        try {
            IGameCenterSDK sdk = GameCenterConnection.getSdk();
            if (sdk != null && action == MiClassKey.LOGIN) {
                sdk.miLogin(MiCommplatform.appInfo, MiCommplatform.getInstance().getLoginType());
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        onActionResult(ACTION_FAILED, null);
    }

    /**
     * The answer of the running action; result holds what the caller reads from the bundle.
     */
    public static void onActionResult(final int resultCode, final Bundle result) {
        final Thread thread;
        final ActionCallback callback;
        synchronized (ActionTransfor.class) {
            thread = waiter;
            callback = pending;
            pending = null;
        }
        if (callback == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (thread.isAlive() && thread.getState() != Thread.State.WAITING) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                DataAction data = new DataAction();
                data.resultCode = resultCode;
                if (result != null) {
                    data.bundle.putAll(result);
                }
                callback.onActionResult(data);
            }
        }).start();
    }
}

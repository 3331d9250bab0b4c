/*
 * Asks the service whether the app may exit and passes the answer to the exit listener. If the
 * silent status check fails, the listener gets 10001 and the float window closes at once.
 * Otherwise the code from appExit() goes to an ExitCallbackTask, which is posted on
 * callbackHandler 200 ms later. A RemoteException is answered like a failed check. The finally
 * block clears platform.mTouch on every path.
 */
package com.xiaomi.gamecenter.sdk;

import android.os.RemoteException;

import com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow.MiFloatManager;

final class ExitTask implements Runnable {
    final OnExitListner exitListener;
    final MiCommplatform platform;

    @Override
    public final void run() {
        if (GameCenterConnection.checkStatusSilent() != 0) {
            this.platform.mTouch = false;
            this.exitListener.onExit(10001);
            MiFloatManager.getInstance().closeFloatWindow();
            return;
        }
        try {
            if (GameCenterConnection.checkStatusSilent() == 0) {
                MiCommplatform.callbackHandler.postDelayed(new ExitCallbackTask(this, GameCenterConnection.getSdk().appExit()), 200L);
                return;
            }
            this.exitListener.onExit(10001);
            MiFloatManager.getInstance().closeFloatWindow();
        } catch (RemoteException e) {
            e.printStackTrace();
            this.exitListener.onExit(10001);
            MiFloatManager.getInstance().closeFloatWindow();
        } finally {
            this.platform.mTouch = false;
        }
    }

    ExitTask(MiCommplatform platform, OnExitListner exitListener) {
        this.platform = platform;
        this.exitListener = exitListener;
    }
}

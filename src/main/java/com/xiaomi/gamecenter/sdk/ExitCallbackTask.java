/*
 * Delivers the exit code from appExit() to the listener held by its ExitTask, on callbackHandler's
 * thread. The float window is closed for any code except -1, so with -1 it stays on screen.
 */
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow.MiFloatManager;

final class ExitCallbackTask implements Runnable {
    final int exitCode;
    final ExitTask exitTask;

    @Override
    public final void run() {
        this.exitTask.exitListener.onExit(this.exitCode);
        if (this.exitCode != -1) {
            MiFloatManager.getInstance().closeFloatWindow();
        }
    }

    ExitCallbackTask(ExitTask exitTask, int exitCode) {
        this.exitTask = exitTask;
        this.exitCode = exitCode;
    }
}

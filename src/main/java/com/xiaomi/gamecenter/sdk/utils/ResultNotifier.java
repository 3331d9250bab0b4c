/*
 * Runs a task and tells its callback whether it ended normally or threw.
 */
package com.xiaomi.gamecenter.sdk.utils;

public class ResultNotifier implements Runnable {
    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    private final Runnable task;
    private final Callback callback;

    public ResultNotifier(Runnable task, Callback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            e.printStackTrace();
            callback.onFailure();
            return;
        }
        callback.onSuccess();
    }
}

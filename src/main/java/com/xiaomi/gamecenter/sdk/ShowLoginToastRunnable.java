/*
 * Shows a short toast on the given activity asking the user to log in first; it is a Runnable so
 * it can be posted to a UI thread.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.widget.Toast;

final class ShowLoginToastRunnable implements Runnable {

    final Activity activity;

    ShowLoginToastRunnable(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Toast.makeText(this.activity, "请先登录", Toast.LENGTH_SHORT).show();
    }
}

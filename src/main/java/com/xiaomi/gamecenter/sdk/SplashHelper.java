/*
 * Shows the SDK's splash over the main activity for two seconds, then tells its listener.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.xiaomi.gamecenter.sdk.utils.ResourceUtils;

/**
 * Static helper. show builds a Dialog and views, so it must be called on the main thread.
 */
final class SplashHelper {
    interface OnSplashEndListener {
        void onSplashEnd();
    }

    static void show(Activity activity, final OnSplashEndListener listener) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(ResourceUtils.getDrawableId(activity, "mio_splash"));
        dialog.setContentView(image);
        // Not cancelable, so the back key cannot close the splash early; only the timer ends it.
        dialog.setCancelable(false);
        dialog.show();
        // Two seconds, that is 2000 ms, after showing. The dialog is dismissed before the listener
        // is told, so the listener never sees the splash still up.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                listener.onSplashEnd();
            }
        }, 2000);
    }
}

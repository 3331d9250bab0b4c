/*
 * The float button of the signed-in account on the current activity. refresh shows it, or updates
 * it when it is already shown; closeFloatWindow takes it away. Both may be called from any thread
 * and do their work on the main thread.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

/**
 * Holds at most one view, in floatView. The view is touched only inside runnables on the main
 * handler, so no locking is needed.
 */
public class MiFloatManager {
    private static final MiFloatManager INSTANCE = new MiFloatManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Null when nothing is shown; otherwise attached to the decor view of the activity it was made
     * for.
     */
    private TextView floatView;

    public static MiFloatManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Read when the runnable runs, not when it was posted, so the latest activity and
                // account are used.
                Activity activity = MiCommplatform.getInstance().getCurrentActivity();
                MiAccountInfo account = MiCommplatform.appInfo == null ? null : MiCommplatform.appInfo.getAccount();
                // Without both an activity and an account nothing is shown, and an existing view
                // is left as it is.
                if (activity == null || account == null) {
                    return;
                }
                // The view is rebuilt when the current activity changed. For example, if it was
                // shown on activity A and B is now current, it is removed from A and a new view is
                // added to B.
                if (floatView == null || floatView.getContext() != activity) {
                    removeView();
                    floatView = new TextView(activity);
                    floatView.setBackgroundColor(Color.rgb(255, 103, 0));
                    floatView.setTextColor(Color.WHITE);
                    floatView.setPadding(16, 8, 16, 8);
                    // Sized to its text and placed at the end edge, centered vertically over the
                    // whole window.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                            Gravity.END | Gravity.CENTER_VERTICAL);
                    ((ViewGroup) activity.getWindow().getDecorView()).addView(floatView, params);
                }
                // The text is set on every refresh, even when the view is reused, so a changed
                // nickname shows up; a null nickname reads "Mi null".
                floatView.setText("Mi " + account.getNikename());
            }
        });
    }

    public void closeFloatWindow() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                removeView();
            }
        });
    }

    private void removeView() {
        // The parent is null when the view was never attached or was already detached; the
        // reference is cleared in either case.
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        floatView = null;
    }
}

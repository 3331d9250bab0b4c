/*
 * Shows a small always-on-top overlay window labelled with fixed text over an Activity, and opens
 * a FloatDialog when the label is tapped. showFloatWindow builds the WindowManager, layout
 * parameters, label view and dialog on first use or after they were cleared, then attaches the
 * view once the overlay permission is granted. The instance keeps the Activity it was built with
 * until the overlay is hidden or destroyed, and reuses it for the dialog and for hiding. When
 * either dialog callback fires, the overlay is hidden and the dialog is dismissed.
 */
package com.lanlevio.platfrom.window;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.lanlevio.platfrom.utils.SDKDensityUtil;
import com.lanlevio.platfrom.view.ui.CustomTestView;
import com.lanlevio.platfrom.window.dialog.FloatDialog;

public class FloatWindowManeger implements FloatDialog.OnFloatDialogListener {

    /**
     * Created eagerly, so every caller shares one overlay state and one stored Activity.
     */
    private static FloatWindowManeger instance = new FloatWindowManeger();

    public static FloatWindowManeger getInstance() {
        return instance;
    }

    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private CustomTestView textView;
    private boolean isShow = false;
    private FloatDialog dialog;
    private Activity mContext;

    private void createFloatWindow(final Activity activity) {
        this.mContext = activity;
        dialog = new FloatDialog();
        dialog.setOnFloatDialogListener(this);
        windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        // From Android M on, the window type keeps whatever value the LayoutParams constructor
        // gave it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // With LEFT|TOP gravity, x=10 and y=20 offset the 140x140 pixel window from the top-left
        // corner.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.height = 140;
        layoutParams.width = 140;
        layoutParams.x = 10;
        layoutParams.y = 20;
        layoutParams.format = PixelFormat.RGBA_8888;
        // Not focusable, so key input stays with the app below; not touch-modal, so touches
        // outside the 140x140 box pass through to other windows.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        textView = new CustomTestView(activity);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(2, 2, 2, 2);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextSize(SDKDensityUtil.dip2px(activity, 4.0F));
        textView.setText("叶子戏");
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the dialog with the Activity given at build time, not the one given to
                // later show calls.
                dialog.show(activity.getFragmentManager(), "float");
            }
        });
    }

    public void showFloatWindow(Activity activity) {
        // 检测悬浮窗权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            Toast.makeText(activity, "没有悬浮窗权限，请去开启APP悬浮窗权限", Toast.LENGTH_LONG).show();
            return;
        }
        // Rebuilds everything on the first call and after a hide cleared the fields; the new
        // objects are not attached yet, so the flag is reset.
        if (windowManager == null || layoutParams == null || textView == null) {
            createFloatWindow(activity);
            isShow = false;
        }
        // The view is attached only if it is not already marked as shown.
        if (!isShow && windowManager != null && layoutParams != null && textView != null) {
            windowManager.addView(textView, layoutParams);
            isShow = true;
        }
    }

    public void hideFloadWindow(Activity activity) {
        // Clearing the fields afterwards makes the next showFloatWindow build a new view, dialog
        // and Activity reference, and lets go of this Activity.
        if (windowManager != null && layoutParams != null && textView != null) {
            windowManager.removeView(textView);
            isShow = false;
            windowManager = null;
            layoutParams = null;
            textView = null;
            this.mContext = null;
        }
    }

    public void detoryFloadWindow(Activity activity) {
        // Clearing the manager and params makes the next show rebuild through createFloatWindow.
        if (windowManager != null && layoutParams != null && textView != null) {
            windowManager.removeView(textView);
            isShow = false;
            windowManager = null;
            layoutParams = null;
            textView = null;
            this.mContext = null;
        }
    }

    @Override
    public void onClickSwitchAccount() {
        // The overlay is removed before the dialog is dismissed.
        hideFloadWindow(mContext);
        dialog.dismiss();
    }

    @Override
    public void onClickLogout() {
        hideFloadWindow(mContext);
        dialog.dismiss();
    }
}

/*
 * Clears the platform's touch flag and then, if a current activity exists, shows a dialog built
 * from the "mio_dialog_login_error" layout. Both of the dialog's buttons get listeners that end
 * the process, so the only way to leave the dialog is to kill the app.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.xiaomi.gamecenter.sdk.utils.ResourceUtils;

final class LoginErrorDialogTask implements Runnable {
    final MiCommplatform platform;

    @Override
    public final void run() {
        MiCommplatform.getInstance().setTouch(false);
        // With no current activity, the task stops after clearing the touch flag, and no dialog is
        // queued for later.
        if (MiCommplatform.getInstance().getCurrentActivity() == null) {
            return;
        }
        Activity activity = MiCommplatform.getInstance().getCurrentActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(ResourceUtils.getLayoutId(activity, "mio_dialog_login_error"), null);
        Button btnClose = view.findViewById(ResourceUtils.getViewId(activity, "btn_close"));
        Button btn = view.findViewById(ResourceUtils.getViewId(activity, "btn"));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // The inflated view replaces the dialog's content only after show(), and the window is
        // centred.
        alertDialog.getWindow().setContentView(view);
        alertDialog.getWindow().setGravity(Gravity.CENTER);
        // Turning off both the back-key cancel and outside-tap cancel leaves the two buttons as
        // the only way out of the dialog.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        btn.setOnClickListener(new LoginErrorConfirmListener(this));
        btnClose.setOnClickListener(new LoginErrorCloseListener(this));
    }

    LoginErrorDialogTask(MiCommplatform platform) {
        this.platform = platform;
    }
}

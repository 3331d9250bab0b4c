/*
 * Kills the current app process as soon as the confirm button of the login error dialog is
 * clicked, without first dismissing the dialog or calling any platform cleanup.
 */
package com.xiaomi.gamecenter.sdk;

import android.os.Process;
import android.view.View;

final class LoginErrorConfirmListener implements View.OnClickListener {
    final LoginErrorDialogTask loginErrorDialog;

    @Override
    public final void onClick(View view) {
        Process.killProcess(Process.myPid());
    }

    LoginErrorConfirmListener(LoginErrorDialogTask loginErrorDialog) {
        this.loginErrorDialog = loginErrorDialog;
    }
}

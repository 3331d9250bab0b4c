/*
 * Handles the close button of the login error dialog the same way as the confirm button: a click
 * kills the app's own process at once.
 */
package com.xiaomi.gamecenter.sdk;

import android.os.Process;
import android.view.View;

final class LoginErrorCloseListener implements View.OnClickListener {
    final LoginErrorDialogTask loginErrorDialog;

    @Override
    public final void onClick(View view) {
        Process.killProcess(Process.myPid());
    }

    LoginErrorCloseListener(LoginErrorDialogTask loginErrorDialog) {
        this.loginErrorDialog = loginErrorDialog;
    }
}

/*
 * Click handler for the timeout dialog's close button; it only dismisses the dialog it was built
 * with and leaves the connection attempt running.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissListener implements View.OnClickListener {

    final AlertDialog dialog;
    final GameCenterConnection owner;

    DialogDismissListener(GameCenterConnection owner, AlertDialog alertDialog) {
        this.owner = owner;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}

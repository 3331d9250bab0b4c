/*
 * Click handler for the timeout dialog's left button; it only dismisses the dialog and does not
 * touch the pending connection or its wait.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.AlertDialog;
import android.view.View;

final class DialogDismissOnClickListener implements View.OnClickListener {

    final AlertDialog dialog;
    final GameCenterConnection owner;

    DialogDismissOnClickListener(GameCenterConnection owner, AlertDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}

/*
 * Relaunches the host app from the failure dialog's left button. It takes the launch intent of
 * appContext's own package, adds FLAG_ACTIVITY_CLEAR_TOP, starts it from
 * MiCommplatform.sLoginActivity and then dismisses the dialog.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

final class RestartAppListener implements View.OnClickListener {

    final AlertDialog dialog;
    final GameCenterConnection owner;

    RestartAppListener(GameCenterConnection owner, AlertDialog alertDialog) {
        this.owner = owner;
        dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        // A failure in setTouch is printed and ignored, so the relaunch still happens.
        try {
            MiCommplatform.getInstance().setTouch(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = owner.appContext
                .getPackageManager().getLaunchIntentForPackage(
                        owner.appContext.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        MiCommplatform.sLoginActivity
                .startActivity(intent);
        dialog.dismiss();
    }
}

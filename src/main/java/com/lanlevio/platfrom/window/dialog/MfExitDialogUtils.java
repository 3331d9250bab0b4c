/*
 * Shows a confirmation dialog asking whether to leave the game, with a stay button and a leave
 * button. Each button calls the matching OnExitGameListener method and then closes the dialog.
 */
package com.lanlevio.platfrom.window.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class MfExitDialogUtils {
    public void showDialog(Context mContext, final OnExitGameListener listener) {
        final Dialog dialog = new AlertDialog.Builder(mContext)
                .setTitle("温馨提示")
                .setMessage("请您确认是否退出游戏")
                .setNegativeButton("再玩一会", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null listener is allowed; the button then only closes the dialog.
                        if (listener != null) {
                            listener.exitCancel();
                        }
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("离开游戏", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.exitSuccess();
                        }
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();
    }

    /**
     * Callbacks for the two exit dialog buttons: exitCancel for staying, exitSuccess for leaving.
     */
    public interface OnExitGameListener {
        void exitCancel();

        void exitSuccess();
    }
}

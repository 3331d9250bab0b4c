/*
 * Opens the help page from the timeout dialog's right button. It logs report 2206, builds a VIEW
 * intent for HELP_URL plus parameters taken from the platform's application context, and starts it
 * only if some activity can handle it.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.xiaomi.gamecenter.sdk.utils.HyUtils;
import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;

final class BrowserLinkListener implements View.OnClickListener {

    final GameCenterConnection owner;

    BrowserLinkListener(GameCenterConnection owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ReporterUtils.getInstance().xmsdkReport(2206);
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(HyUtils.HELP_URL + HyUtils.getHelpUrlParams(MiCommplatform
                        .getInstance().getApplicationContext())));
        // The browser opens in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(MiCommplatform.ctx
                .getPackageManager()) != null) {
            MiCommplatform.ctx
                    .startActivity(intent);
        } else {
            // If no activity resolves the intent, a short toast is shown instead, so
            // startActivity never throws ActivityNotFoundException here.
            Toast.makeText(MiCommplatform.ctx, "需要浏览器才能打开链接",
                    Toast.LENGTH_SHORT).show();
        }
    }
}

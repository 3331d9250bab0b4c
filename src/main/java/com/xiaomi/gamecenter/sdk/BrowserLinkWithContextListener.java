/*
 * Opens the help page from the failure dialog's right button in the same way as
 * BrowserLinkListener. The difference is that it builds the URL parameters and resolves the intent
 * with the connection's appContext rather than the platform context.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.xiaomi.gamecenter.sdk.utils.HyUtils;
import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;

final class BrowserLinkWithContextListener implements View.OnClickListener {
	
	final GameCenterConnection owner;

	BrowserLinkWithContextListener(GameCenterConnection owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		ReporterUtils.getInstance().xmsdkReport(2206);
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri
				.parse(HyUtils.HELP_URL
						+ HyUtils.getHelpUrlParams(owner.appContext)));
		// The browser opens in its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (intent.resolveActivity(owner.appContext
				.getPackageManager()) != null) {
			MiCommplatform.ctx.startActivity(intent);
		} else {
			Toast.makeText(MiCommplatform.ctx, "需要浏览器才能打开链接",
					Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Turns the payment module's outcome into an SDK result for the listener. Success reports event
 * 153, tagged with the account type's ordinal when packageName maps to one, marks the account as
 * paid, reports 3090 and passes 0. Failure shows errMsg, reports 154 and passes a mapped error
 * code.
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.widget.Toast;

import cn.com.wali.basetool.log.Logger;

import com.xiaomi.gamecenter.sdk.pay.PaymentCallback;
import com.xiaomi.gamecenter.sdk.utils.AccountType;
import com.xiaomi.gamecenter.sdk.utils.PackgeInfoHelper;
import com.xiaomi.gamecenter.sdk.utils.ReporterUtils;

final class PayProcessCallback implements PaymentCallback {
	
	final String packageName;
	final Activity activity;
	final OnPayProcessListener listener;

	PayProcessCallback(String packageName, Activity activity, OnPayProcessListener listener) {
		this.packageName = packageName;
		this.activity = activity;
		this.listener = listener;
	}

	@Override
	public final void onPaySuccess() {
		// init runs before every lookup; if no account type is found, the untagged report is sent
		// instead.
		PackgeInfoHelper.init();
		AccountType type = PackgeInfoHelper.getAccountType(packageName);
		if(type != null){
			ReporterUtils.getInstance().report(153, String.valueOf(type.ordinal()));
		}else{
			ReporterUtils.getInstance().report(153);
		}
		SDKAccountUtil.notifyPaid(activity);
		ReporterUtils.getInstance().report(3090);
		SDKPaymentUtil.notifyPayResult(0, listener);
	}

	@Override
	public final void onPayFailed(int code, String errMsg) {
		Logger.print("Payment Code:" + code + ",ErrMsg:" + errMsg);
		Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
		ReporterUtils.getInstance().report(154);
		// Codes 713 and 606 become -18005 and every other code becomes -18003; for example, 606
		// gives -18005 and 500 gives -18003.
		SDKPaymentUtil.notifyPayResult(code == 713 || code == 606 ? -18005 : -18003, listener);
	}
}

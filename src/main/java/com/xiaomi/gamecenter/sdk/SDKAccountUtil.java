/*
 * Account bookkeeping of the SDK: the upload index sent with each login, and the accounts that
 * have paid, kept in SharedPreferences by uid.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

final class SDKAccountUtil {
    static String uploadIndex = "0";

    static void notifyPaid(Context context) {
        MiAccountInfo account = MiCommplatform.appInfo.getAccount();
        if (account != null) {
            context.getSharedPreferences("mi_account", Context.MODE_PRIVATE).edit()
                    .putBoolean("paid_" + account.getUid(), true).apply();
        }
    }
}

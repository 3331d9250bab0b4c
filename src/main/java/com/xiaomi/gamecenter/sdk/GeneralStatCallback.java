/*
 * Once a ResultNotifier operation ends, reports general stats for the app's id, with the MIGAME
 * SDK type number and the tag given at construction.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.utils.ResultNotifier;

import org.xiaomi.gamecenter.milink.msg.NoticeConfigProtos;

/**
 * 统计信息回调
 */
final class GeneralStatCallback implements ResultNotifier.Callback {
    final MiCommplatform commplatform;
    final Context context;
    final MiAppInfo appInfo;
    final String statTag;

    GeneralStatCallback(MiCommplatform commplatform, Context context,
            MiAppInfo appInfo, String statTag) {
        this.commplatform = commplatform;
        this.context = context;
        this.appInfo = appInfo;
        this.statTag = statTag;
    }

    /**
     * The success and failure paths send the same report, so the stat is recorded whatever the
     * outcome.
     */
    @Override
    public final void onSuccess() {
        GeneralStatInfo.report(context, appInfo.getAppId(),
                NoticeConfigProtos.SdkType.MIGAME.getNumber(), statTag);
    }

    @Override
    public final void onFailure() {
        GeneralStatInfo.report(context, appInfo.getAppId(),
                NoticeConfigProtos.SdkType.MIGAME.getNumber(), statTag);
    }
}

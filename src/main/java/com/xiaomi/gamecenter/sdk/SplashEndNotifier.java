package com.xiaomi.gamecenter.sdk;

/**
 * splash 结束时通知回调 Handler
 */
final class SplashEndNotifier implements SplashHelper.OnSplashEndListener {
    final MiCommplatform commplatform;

    SplashEndNotifier(MiCommplatform commplatform) {
        this.commplatform = commplatform;
    }

    @Override
    public final void onSplashEnd() {
        if (MiCommplatform.callbackHandler != null)
            MiCommplatform.callbackHandler.sendEmptyMessage(1001);
    }
}

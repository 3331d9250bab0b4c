package com.xiaomi.gamecenter.sdk;

import java.util.List;

/**
 * Events of MiCommplatform.init: init finished, and the splash shown on the main activity ended.
 */
public interface OnInitProcessListener {
    void finishInitProcess(List<String> loginMethod, int gameConfig);

    void onMiSplashEnd();
}

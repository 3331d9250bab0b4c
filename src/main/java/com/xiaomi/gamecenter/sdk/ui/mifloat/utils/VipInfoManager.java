/*
 * Keeps the signed-in user's level and VIP info; LoginTask clears it at each login.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.utils;

import com.xiaomi.gamecenter.sdk.entry.UserLevelAndVipInfo;

public class VipInfoManager {
    private static final VipInfoManager INSTANCE = new VipInfoManager();
    private volatile UserLevelAndVipInfo userLevelAndVipInfo;

    public static VipInfoManager getInstance() {
        return INSTANCE;
    }

    public void setUserLevelAndVipInfo(UserLevelAndVipInfo info) {
        this.userLevelAndVipInfo = info;
    }
}

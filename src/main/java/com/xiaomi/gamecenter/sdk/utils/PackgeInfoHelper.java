/*
 * Maps the packages of the sign-in apps to their account type; init fills the map once.
 */
package com.xiaomi.gamecenter.sdk.utils;

import java.util.HashMap;
import java.util.Map;

public class PackgeInfoHelper {
    private static final Map<String, AccountType> TYPES = new HashMap<>();

    public static synchronized void init() {
        if (TYPES.isEmpty()) {
            TYPES.put("com.xiaomi.gamecenter.sdk.service", AccountType.MI);
            TYPES.put("com.tencent.mm", AccountType.WECHAT);
            TYPES.put("com.sina.weibo", AccountType.WEIBO);
            TYPES.put("com.tencent.mobileqq", AccountType.QQ);
        }
    }

    public static synchronized AccountType getAccountType(String packageName) {
        return TYPES.get(packageName);
    }
}

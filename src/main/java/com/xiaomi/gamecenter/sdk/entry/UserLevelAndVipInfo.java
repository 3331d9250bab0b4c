/*
 * The signed-in user's level and VIP grade, as VipInfoManager keeps it; cleared at each login.
 */
package com.xiaomi.gamecenter.sdk.entry;

public class UserLevelAndVipInfo {
}

package com.xiaomi.gamecenter.sdk.utils;

/**
 * The account kinds a user can sign in with.
 */
public enum AccountType {
    MI, WECHAT, WEIBO, QQ
}

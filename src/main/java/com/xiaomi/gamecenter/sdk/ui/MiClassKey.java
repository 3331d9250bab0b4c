package com.xiaomi.gamecenter.sdk.ui;

/**
 * The actions ActionTransfor can start at the game service.
 */
public class MiClassKey {
    public static final int LOGIN = 1;
}

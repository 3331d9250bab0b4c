package com.velnevel.game.api.util;

import com.velnevel.game.api.connector.ICheckSupport;

/**
 * Holds what the channel adapter said it supports.
 */
public class LHCheckSupport {
    private static ICheckSupport checkSupport;

    public static void setCheckSupport(ICheckSupport support) {
        checkSupport = support;
    }
}

/*
 * Six yes-or-no queries the adapter answers; LHCheckSupport stores the implementation for later
 * lookups.
 */
package com.velnevel.game.api.connector;

/**
 * Which optional features the channel has.
 */
public interface ICheckSupport {
    boolean isSupportUserCenter();

    boolean isSupportBBS();

    boolean isSupportShowOrHideToolbar();

    boolean isSupportLogout();

    boolean isAntiAddictionQuery();

    boolean isSupportOfficialPlacard();
}

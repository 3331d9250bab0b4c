/*
 * Starts a channel purchase for an LHPayInfo and returns nothing.
 */
package com.velnevel.game.api.connector;

import android.app.Activity;

import com.velnevel.game.api.common.LHPayInfo;

public interface IPay {
    void onPay(Activity activity, LHPayInfo payInfo);
}

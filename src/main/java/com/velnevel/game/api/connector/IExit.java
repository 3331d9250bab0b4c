/*
 * Hands exit to the channel; the outcome goes to the IExitCallback given.
 */
package com.velnevel.game.api.connector;

import android.app.Activity;

public interface IExit {
    void onExit(Activity activity, IExitCallback exitCallback);
}

/*
 * Shows or hides the channel's floating toolbar on the given Activity.
 */
package com.velnevel.game.api.connector;

import android.app.Activity;

public interface IToolBar {
    void showFloatToolBar(Activity activity);

    void hideFloatToolBar(Activity activity);
}

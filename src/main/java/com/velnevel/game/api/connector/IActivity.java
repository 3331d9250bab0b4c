/*
 * Each method takes the game's Activity as its first argument. The two create methods also carry
 * an IInitCallback, whose LHResult code reports how init went, plus an untyped extra object.
 * needAfterCreate returns a boxed Boolean, so a caller must allow for null. The other methods
 * mirror the Android callbacks of the same name and keep their arguments.
 */
package com.velnevel.game.api.connector;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * The game's main activity as the channel adapter hears it: init in onCreate, then its lifecycle.
 */
public interface IActivity {
    void onCreate(Activity activity, IInitCallback initCallback, Object obj);

    void afterOnCreate(Activity activity, IInitCallback listener, Object obj);

    Boolean needAfterCreate();

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent newIntent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}

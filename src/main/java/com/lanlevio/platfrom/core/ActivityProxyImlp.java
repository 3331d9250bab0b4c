/*
 * A channel's hook into the game's main activity. YZXSDK calls each registered proxy from the
 * activity's lifecycle; every method does nothing unless a channel overrides it.
 */
package com.lanlevio.platfrom.core;

import android.content.Intent;
import android.content.res.Configuration;

public class ActivityProxyImlp {
    public void onCreate() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}

/*
 * Reacts to the service process dying by calling checkStatusSilent, which goes through the normal
 * connect path again; its result is discarded.
 */
package com.xiaomi.gamecenter.sdk;

import android.os.IBinder;
import android.util.Log;

final class BinderDeathRecipient implements IBinder.DeathRecipient {

    final GameCenterConnection owner;

    BinderDeathRecipient(GameCenterConnection owner) {
        this.owner = owner;
    }

    @Override
    public final void binderDied() {
        Log.e(">>>", "binderDied, try to reconnect service");
        GameCenterConnection.checkStatusSilent();
    }
}

/*
 * Receives the bind result for GameCenterConnection. On connect it wraps the binder as
 * IGameCenterSDK and hands it to a ConnectRunnable on a background executor, which runs the
 * handshake. On disconnect it clears the shared sdk, so the next connect binds again.
 */
package com.xiaomi.gamecenter.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.com.wali.basetool.log.Logger;

import com.xiaomi.gamecenter.sdk.utils.HyUtils;
import com.xiaomi.gamecenter.sdk.utils.OSUtils;

final class GameServiceConnection implements ServiceConnection {

    final GameCenterConnection owner;

    GameServiceConnection(GameCenterConnection owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name,
                                         IBinder binder) {
        Logger.info(">>>", "connected");
        // On ColorOS the timeout is not cancelled here; it stays pending until some other
        // cancelTimeout call removes it.
        if (!"ColorOS".equalsIgnoreCase(OSUtils.getRomType().name())) {
            owner.cancelTimeout();
        }
        final IGameCenterSDK sdk = IGameCenterSDK.Stub
                .asInterface(binder);
        HyUtils.getExecutor().submit(new ConnectRunnable(this, sdk));
    }


    @Override
    public final void onServiceDisconnected(ComponentName name) {
        owner.cancelTimeout();
        owner.sdk = null;
        Logger.info(">>>", "Service DisConnected");
    }

}

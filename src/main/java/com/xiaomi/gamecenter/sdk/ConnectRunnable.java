/*
 * Runs the handshake on a worker thread: ConnServiceNew with the app info and version, then acts
 * on the status. Status 0 registers the callback, caches the device ID and publishes sdk; 2 shows
 * the network-error toast; any other value shows the failure dialog. The latch is always counted
 * down, so the waiting connect resumes.
 */
package com.xiaomi.gamecenter.sdk;

import android.os.RemoteException;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.utils.DeviceIdCache;

final class ConnectRunnable implements Runnable {

    final IGameCenterSDK sdk;
    final GameServiceConnection owner;

    ConnectRunnable(GameServiceConnection owner, IGameCenterSDK sdk) {
        this.owner = owner;
        this.sdk = sdk;
    }

    @Override
    public final void run() {
        try {
            final String versionName = MiCommplatform.getInstance().getVersion();
            final int status = this.sdk
                    .ConnServiceNew(MiCommplatform.appInfo,
                            versionName);

            if (status == 0) {
                IServiceCallback serviceCallback = MiCommplatform
                        .getInstance().serviceCallback;
                this.sdk.registCallback(serviceCallback,
                        versionName);
                String deviceId = this.sdk.getDeviceID();
                DeviceIdCache.save(
                        MiCommplatform.getInstance().getCurrentActivity(), deviceId);
                // Publishing here, before the finally block releases the latch, is what lets
                // connect return a non-null sdk.
                owner.owner.sdk = this.sdk;
            } else if (status == 2) {
                owner.owner.showNetworkErrorToast();
            } else {
                owner.owner.showLoginFailure();
            }
            Log.i(">>>>", "Service Connected " + status);
        } catch (Exception e) {
            MiCommplatform.getInstance()
                    .sendToastServiceSignError();
        } finally {
            if (owner.owner.connectLatch != null) {
                owner.owner.connectLatch.countDown();
            }
        }
        // Links the death recipient to the sdk now published, if any, so the service dying
        // triggers a reconnect.
        try {
            if (owner.owner.sdk != null)
                owner.owner.sdk.asBinder().linkToDeath(owner.owner.deathRecipient, 0);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}

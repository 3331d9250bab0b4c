/*
 * STAND-IN for the game-service app, another program that the Mi client binds to. It is not part
 * of the product: runs and tests hand it to Robolectric for the service's bind intent. It accepts
 * the app id it was made with, keeps the registered callbacks, gives a device id, signs one user in
 * (a new session per login), lets the game exit (10001), and answers every purchase unpaid (a test
 * alone may answer paid, by overriding payResult). Like a remote service, it answers sign-in and
 * purchase later, on a thread of its own.
 */
package stubs.gameservice;

import android.util.Log;

import com.xiaomi.gamecenter.sdk.IGameCenterSDK;
import com.xiaomi.gamecenter.sdk.IServiceCallback;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.gamecenter.sdk.utils.AccountType;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class GameServiceStub extends IGameCenterSDK.Stub {
    public static final String ACTION = "com.xiaomi.gamecenter.sdk.service";
    /** The purchase was not paid. */
    public static final int UNPAID = 402;
    private static final String TAG = "GameServiceStub";

    private final String appId;
    private final long uid;
    private final String deviceId = UUID.randomUUID().toString();
    private final List<IServiceCallback> callbacks = new CopyOnWriteArrayList<>();

    public GameServiceStub(String appId, long uid) {
        this.appId = appId;
        this.uid = uid;
    }

    @Override
    public int ConnServiceNew(MiAppInfo appInfo, String version) {
        return appInfo != null && appId.equals(appInfo.getAppId()) ? 0 : 1;
    }

    @Override
    public void registCallback(IServiceCallback callback, String version) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void unregistCallBack(IServiceCallback callback, String version) {
        callbacks.remove(callback);
    }

    @Override
    public String getDeviceID() {
        return deviceId;
    }

    @Override
    public void openAppReportForInit(MiAppInfo appInfo, String packageName) {
        Log.i(TAG, "app reported: " + appInfo.getAppId() + " " + packageName);
    }

    @Override
    public int appExit() {
        return 10001;
    }

    @Override
    public void miWindow() {
        Log.i(TAG, "window opened");
    }

    @Override
    public void miLogin(MiAppInfo appInfo, final String type) {
        final MiAccountInfo account = new MiAccountInfo(uid, UUID.randomUUID().toString(), "player" + uid);
        final AccountType accountType = "wechat".equals(type) ? AccountType.WECHAT
                : "weibo".equals(type) ? AccountType.WEIBO : AccountType.MI;
        answer(new Answer() {
            @Override
            public void to(IServiceCallback callback) throws Exception {
                callback.onLoginResult(0, account, accountType.ordinal());
            }
        });
    }

    @Override
    public void miUniPay(MiAppInfo appInfo, final MiBuyInfo buyInfo) {
        final int code = payResult(buyInfo);
        answer(new Answer() {
            @Override
            public void to(IServiceCallback callback) throws Exception {
                callback.onPayResult(code, code == 0 ? "paid " + buyInfo.getCpOrderId() : "not paid");
            }
        });
    }

    /**
     * The answer to a purchase: unpaid.
     */
    protected int payResult(MiBuyInfo buyInfo) {
        return UNPAID;
    }

    private interface Answer {
        void to(IServiceCallback callback) throws Exception;
    }

    private void answer(final Answer answer) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (IServiceCallback callback : callbacks) {
                    try {
                        answer.to(callback);
                    } catch (Exception e) {
                        Log.e(TAG, "callback failed", e);
                    }
                }
            }
        }).start();
    }
}

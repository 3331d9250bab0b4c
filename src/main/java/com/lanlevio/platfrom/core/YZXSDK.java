/*
 * The platform core. init keeps the game's activity and listener, starts the channel plug-in and
 * runs the channel's activity hooks; the lifecycle goes on to every registered hook. The platform
 * server (its URL and the channel id are manifest settings) checks the channel's login, creates
 * orders and takes role data. Results reach the game's YZXInitCallback on the main thread:
 * onResult dispatches the codes 1 and 2 (init), 5 (login failed), 10, 11 and 33 (pay), 37 and 38
 * (role data).
 */
package com.lanlevio.platfrom.core;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.lanlevio.game.SDKUtils;
import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.model.AuModul;
import com.lanlevio.platfrom.net.http.HttpUtils;
import com.lanlevio.platfrom.net.http.callback.JosnCallback;
import com.lanlevio.platfrom.platform.YZXInitCallback;
import com.lanlevio.platfrom.utils.ResourceUtil;
import com.lanlevio.platfrom.verify.NTToken;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class YZXSDK {
    private static final YZXSDK INSTANCE = new YZXSDK();
    private static YZXSDKInitCallback sdkInitCallback;

    private final List<ActivityProxyImlp> activityProxies = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Activity activity;
    private YZXInitCallback initCallback;
    /**
     * The platform server's answer to the last channel login, read by onLoginResult.
     */
    private AuModul userInfo;

    public static YZXSDK getInstance() {
        return INSTANCE;
    }

    public static void setinitCallback(YZXSDKInitCallback callback) {
        sdkInitCallback = callback;
    }

    public Activity getActivity() {
        return activity;
    }

    public void registerActivity(ActivityProxyImlp proxy) {
        activityProxies.add(proxy);
    }

    public void init(Activity activity, YZXInitCallback callback) {
        this.activity = activity;
        this.initCallback = callback;
        activityProxies.clear();
        SDKUtils.getInstance().init();
        for (ActivityProxyImlp proxy : activityProxies) {
            proxy.onCreate();
        }
        if (sdkInitCallback != null) {
            sdkInitCallback.initSuc();
        }
    }

    public void onResult(final int code) {
        toGame(new Runnable() {
            @Override
            public void run() {
                switch (code) {
                    case 1:
                        initCallback.onInitResult(code, "init success");
                        break;
                    case 2:
                        initCallback.onInitResult(code, "init failed");
                        break;
                    case 5:
                        initCallback.onLoginResult(code, null);
                        break;
                    case 10:
                        initCallback.onPayResult(code, "pay success");
                        break;
                    case 11:
                        initCallback.onPayResult(code, "pay failed");
                        break;
                    case 33:
                        initCallback.onPayResult(code, "pay cancelled");
                        break;
                    case 37:
                    case 38:
                        initCallback.onSubmitExtraDataResult(code);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Asks the platform server for the user behind the channel's ctoken and cuid.
     */
    public void getChannelUserInfo(Map<String, Object> params, final JosnCallback<AuModul> callback) {
        HttpUtils.post(serverUrl("user/channel"), params, AuModul.class, new JosnCallback<AuModul>() {
            @Override
            public void onSuccess(AuModul result) {
                if (result.getCode() == 200) {
                    userInfo = result;
                }
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }
        });
    }

    /**
     * Completes the channel's token with the platform's openid, timestamp and sign and the channel
     * id, and hands it to the game.
     */
    public void onLoginResult(final NTToken token) {
        if (userInfo != null) {
            token.setOpenid(userInfo.getData("openid"));
            token.setTimeStamp(userInfo.getData("timestamp"));
            token.setSign(userInfo.getData("sign"));
        }
        token.setChannelid(ResourceUtil.getMetaData(activity, "YZX_CHANNEL_ID"));
        toGame(new Runnable() {
            @Override
            public void run() {
                initCallback.onLoginResult(4, token);
            }
        });
    }

    public void onLogout() {
        toGame(new Runnable() {
            @Override
            public void run() {
                initCallback.onLogout();
            }
        });
    }

    /**
     * Creates the order at the platform server; the channel's purchase starts from callback.
     */
    public void onPayOrder(final YZXPayParams params, final YZXPayOrderCallback callback) {
        HttpUtils.post(serverUrl("pay/order"), params, AuModul.class, new JosnCallback<AuModul>() {
            @Override
            public void onSuccess(AuModul result) {
                if (result.getCode() == 200) {
                    params.setOrderID(result.getData("orderId"));
                    callback.order(params);
                } else {
                    onResult(11);
                }
            }

            @Override
            public void onFailure(Exception e) {
                onResult(11);
            }
        });
    }

    public void submitInfo(YZXAnalyticsParams data) {
        HttpUtils.post(serverUrl("role/submit"), data, AuModul.class, new JosnCallback<AuModul>() {
            @Override
            public void onSuccess(AuModul result) {
                onResult(result.getCode() == 200 ? 37 : 38);
            }

            @Override
            public void onFailure(Exception e) {
                onResult(38);
            }
        });
    }

    /**
     * The channel let the game exit: the game hears it, its activity finishes and the process
     * ends.
     */
    public void toExit() {
        toGame(new Runnable() {
            @Override
            public void run() {
                initCallback.onExit();
                activity.finish();
                Process.killProcess(Process.myPid());
            }
        });
    }

    public void onStart() {
        for (ActivityProxyImlp proxy : activityProxies) {
            proxy.onStart();
        }
    }

    public void onResume() {
        for (ActivityProxyImlp proxy : activityProxies) {
            proxy.onResume();
        }
    }

    public void onPause() {
        for (ActivityProxyImlp proxy : activityProxies) {
            proxy.onPause();
        }
    }

    public void onStop() {
        for (ActivityProxyImlp proxy : activityProxies) {
            proxy.onStop();
        }
    }

    public void onRestart() {
        for (ActivityProxyImlp proxy : activityProxies) {
            proxy.onRestart();
        }
    }

    public void onDestroy() {
        for (ActivityProxyImlp proxy : activityProxies) {
            proxy.onDestroy();
        }
    }

    public void onNewIntent(Intent intent) {
        for (ActivityProxyImlp proxy : activityProxies) {
            proxy.onNewIntent(intent);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityProxyImlp proxy : activityProxies) {
            proxy.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        for (ActivityProxyImlp proxy : activityProxies) {
            proxy.onConfigurationChanged(newConfig);
        }
    }

    private String serverUrl(String path) {
        return ResourceUtil.getMetaData(activity, "YZX_SERVER_URL") + path;
    }

    /**
     * Runs a result for the game on the main thread, once the game gave its listener.
     */
    private void toGame(final Runnable result) {
        if (initCallback == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            result.run();
        } else {
            mainHandler.post(result);
        }
    }
}

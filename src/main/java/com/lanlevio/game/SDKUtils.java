/*
 * Bridges the YZXSDK host framework to MiCommplatform. init() registers this object as the init
 * callback and hooks the main activity's create and destroy events into the platform. login, pay
 * and exit each call the matching platform method with the activity taken from YZXSDK, then turn
 * the platform's result code into an onResult code or a YZXSDK call. Logout and account switching
 * only notify YZXSDK, and submit forwards analytics data unchanged.
 */
package com.lanlevio.game;

import android.app.Activity;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.lanlevio.platfrom.core.ActivityProxyImlp;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.crash.crashutils.GsonUtil;
import com.lanlevio.platfrom.model.AuModul;
import com.lanlevio.platfrom.net.http.callback.JosnCallback;
import com.lanlevio.platfrom.verify.NTToken;

import java.util.HashMap;
import java.util.Map;

public class SDKUtils implements YZXSDKInitCallback {
    /**
     * Holds the singleton returned by getInstance(); because the field is public, other code can
     * also read or replace it.
     */
    public static SDKUtils instance;

    public static SDKUtils getInstance() {

        // Double-checked creation: the outer check skips the lock once the instance exists, and
        // the inner check stops two threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (SDKUtils.class) {
                if (instance == null) {
                    instance = new SDKUtils();
                }
            }
        }

        return instance;
    }

    public Activity getActivity() {
        // Fetched from YZXSDK on every call, so each caller gets whatever activity YZXSDK holds at
        // that moment.
        return YZXSDK.getInstance().getActivity();
    }

    public void init() {
        YZXSDK.setinitCallback(this);
        // The proxy ties the platform to the main activity's lifecycle: onMainActivityCreate runs
        // before the proxy's own onCreate, and onMainActivityDestory runs after super.onDestroy.
        YZXSDK.getInstance().registerActivity(new ActivityProxyImlp() {

            @Override
            public void onCreate() {
                System.out.println("MiCommplatform");
                MiCommplatform.getInstance().onMainActivityCreate(SDKUtils.this.getActivity());

                super.onCreate();
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                MiCommplatform.getInstance().onMainActivityDestory(SDKUtils.this.getActivity());
            }
        });
    }

    public void login() {
        // The current activity is handed to the platform again right before miLogin, whether or
        // not the onCreate hook in init has already done so.
        MiCommplatform.getInstance().onMainActivityCreate(getActivity());
        System.out.println("openLoginXiaoMi");
        MiCommplatform.getInstance().miLogin(getActivity(), new OnLoginProcessListener() {
            @Override
            public void finishLoginProcess(int code, MiAccountInfo miAccountInfo) {
                // Code 0 is success, -18006 only logs, and any other code reports onResult(5) to
                // YZXSDK.
                switch (code) {
                    case 0:
                        // The session id and uid go to getChannelUserInfo as "ctoken" and "cuid",
                        // and the login is completed only from that request's callback.
                        Map<String, Object> map = new HashMap<>();
                        map.put("ctoken", miAccountInfo.getSessionId());
                        map.put("cuid", miAccountInfo.getUid());
                        YZXSDK.getInstance().getChannelUserInfo(map, new JosnCallback<AuModul>() {
                            @Override
                            public void onSuccess(AuModul modul) {
                                // A token is built only for response code 200; any other code
                                // fails the login with onResult(5). The token carries the uid as
                                // a string, the nickname, and the whole account info serialized
                                // by GsonUtil as its extension.
                                if (modul.getCode() == 200) {
                                    NTToken token = new NTToken();
                                    token.setSdkUserID("" + miAccountInfo.getUid());
                                    token.setSdkUsername(miAccountInfo.getNikename());
                                    token.setExtension(GsonUtil.GsonString(miAccountInfo));
                                    YZXSDK.getInstance().onLoginResult(token);
                                } else {
                                    YZXSDK.getInstance().onResult(5);
                                }
                            }

                            @Override
                            public void onFailure(Exception e) {
                                // A failed request reports the same onResult(5) as a failed
                                // platform login.
                                YZXSDK.getInstance().onResult(5);
                            }
                        });
                        break;
                    case -18006:
                        System.out.println("MI_XIAOMI_PAYMENT_ERROR_ACTION_EXECUTED");
                        break;
                    default:
                        YZXSDK.getInstance().onResult(5);
                        break;
                }
            }
        });
    }

    public void logout() {
        YZXSDK.getInstance().onLogout();
    }

    public void pay(final YZXPayParams params) {
        // YZXSDK creates the order first, and the platform purchase starts only from its order
        // callback, using the params passed back there rather than the ones given to pay().
        YZXSDK.getInstance().onPayOrder(params, new YZXPayOrderCallback() {

            @Override
            public void order(YZXPayParams orderParams) {
                MiBuyInfo buyInfo = new MiBuyInfo();
                // The order id from YZXSDK is used for both the cp order id and the cp user info.
                buyInfo.setCpOrderId(orderParams.onPayOrderID());
                buyInfo.setCpUserInfo(orderParams.onPayOrderID());
                // The price is divided by 100 before it is set as the amount; for example, a price
                // of 600 becomes an amount of 6.
                buyInfo.setAmount(orderParams.getPrice() / 100);
                Bundle bdl = new Bundle();
                // 玩家账号中的游戏币数量
                bdl.putString("balance", "");
                // 玩家Vip等级
                bdl.putString("vip", orderParams.getVip() + "");
                // 玩家当前角色的等级
                bdl.putString("lv", orderParams.getRoleLevel() + "");
                // 联运渠道名
                bdl.putString("partyName", orderParams.getPartyName());
                // 玩家当前角色名
                bdl.putString("roleName", orderParams.getRoleName());
                // 玩家当前角色的id
                bdl.putString("roleId", orderParams.getRoleId());
                // 玩家当前所在的区服
                bdl.putString("serverName", orderParams.getServerName());
                // The bundle of balance, vip, level, party, role and server details is attached as
                // the purchase's extra info.
                buyInfo.setExtraInfo(bdl);

                MiCommplatform.getInstance().miUniPay(SDKUtils.this.getActivity(), buyInfo, new OnPayProcessListener() {
                    @Override
                    public void finishPayProcess(int code) {

                        // 0 reports onResult(10), -18004 reports onResult(33), -18006 reports
                        // nothing, and any other code reports onResult(11).
                        switch (code) {
                            case -18006:
                                break;
                            case 0:
                                YZXSDK.getInstance().onResult(10);

                                break;
                            case -18004:
                                YZXSDK.getInstance().onResult(33);

                                break;
                            default:
                                YZXSDK.getInstance().onResult(11);
                                break;
                        }

                    }
                });
            }
        });
    }

    public void switchAccount() {
        // Behaves like logout: switching accounts only signals YZXSDK.onLogout, and nothing is
        // called on MiCommplatform.
        YZXSDK.getInstance().onLogout();
    }

    public void submit(YZXAnalyticsParams data) {
        YZXSDK.getInstance().submitInfo(data);
    }

    public void exit() {
        MiCommplatform.getInstance().miAppExit(getActivity(), new OnExitListner() {

            @Override
            public void onExit(int code) {
                // Only code 10001 reaches YZXSDK.toExit(); any other code from the exit flow is
                // ignored, and the game keeps running.
                if (code == 10001) {
                    YZXSDK.getInstance().toExit();
                }
            }
        });
    }

    @Override
    public void initSuc() {
        // Reports onResult(1) to YZXSDK once the host's init completes.
        YZXSDK.getInstance().onResult(1);
    }
}

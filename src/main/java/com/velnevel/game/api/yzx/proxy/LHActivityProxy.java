/*
 * Bridges the game's activity lifecycle and the channel SDK. Lifecycle calls go to the YZXGameSDK
 * singleton. onCreate initializes that SDK with one callback object, which turns its init, login,
 * logout, pay and role-report result codes into the game-side codes passed to listeners held by
 * LHCallbackListener. The constructor registers which optional features the channel offers. Login
 * stores the token in the shared User, where LHExtendProxy and LHPayProxy read it later, and
 * logout and onDestroy clear it. onCreate is where the SDK is initialized and the init listener
 * stored.
 */
package com.velnevel.game.api.yzx.proxy;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.common.LHResult;
import com.velnevel.game.api.common.LHStaticValue;
import com.velnevel.game.api.common.LHUser;
import com.velnevel.game.api.connector.IActivity;
import com.velnevel.game.api.connector.ICheckSupport;
import com.velnevel.game.api.connector.IInitCallback;
import com.velnevel.game.api.util.LHCheckSupport;
import com.velnevel.game.api.util.LogUtil;
import com.velnevel.game.api.yzx.base.User;
import com.lanlevio.platfrom.platform.YZXGameSDK;
import com.lanlevio.platfrom.platform.YZXInitCallback;
import com.lanlevio.platfrom.verify.NTProductQueryResult;
import com.lanlevio.platfrom.verify.NTToken;

import java.util.List;

public class LHActivityProxy implements IActivity{
        
    /**
     * Registers the feature answers for each new instance, replacing whatever ICheckSupport
     * LHCheckSupport held; of the six, only logout is reported as supported.
     */
    public LHActivityProxy(){
        //支持部分功能
        LHCheckSupport.setCheckSupport(new ICheckSupport() 
        {  
            //是否支持用户中心（有即可） 
            public boolean isSupportUserCenter()
            {
                return false;
            }
            
            //是否支持论坛（有即可）
            public boolean isSupportBBS()
            {
                return false;
            }

            /**
             * 是否支持悬浮球
             */
            public boolean isSupportShowOrHideToolbar() {
                return false;
            }

            /**
             * 是否有登出功能
             */
            public boolean isSupportLogout() {
                return true;
            }

            /**
             * 是否支持实名注册
             */
            public boolean isAntiAddictionQuery() {
                return false;
            }

            /**
             * 是否支持游戏公告
             */
            public boolean isSupportOfficialPlacard() {
                return false;
            }
        });
    }

    @Override
    public void afterOnCreate(Activity activity, IInitCallback listener, Object obj) {
        log("afterOnCreate");
    }

    /**
     * Returns false, and afterOnCreate only logs, so no post-create SDK work is done here.
     */
    @Override
    public Boolean needAfterCreate() {
        return false;
    }

    @Override
    public void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data) {
        // Forwarded to the SDK without the activity argument, as are the lifecycle methods below
        // except onRequestPermissionsResult.
        YZXGameSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Activity activity,Configuration newConfig) {
        YZXGameSDK.getInstance().onConfigurationChanged(newConfig);
    }
	
    @Override
    public void onCreate(final Activity activity, final IInitCallback initCallback, Object paramObject) {
        // initCallback is stored in LHCallbackListener and also captured by the anonymous
        // callback, which calls it directly with the init result.
        log("onCreate");
        // 初始化回调,onPause onResume onStart onStop必须加入，防止出现奔溃现象
        LHCallbackListener.getInstance().setInitListener(initCallback);
 
        //在主 Activity Create 中调用
        YZXGameSDK.getInstance().init(activity, new YZXInitCallback() {
            @Override
            public void onExit() {
                // Only logs; no listener hears of the exit from here.
                log("退出成功");
            }
            
            @Override
            public void onInitResult(int code, String msg) {
                LHResult lhResult= new LHResult();
                // Code 1 reports 0, and code 2 reports 1 with the SDK message as data; any other
                // code reports nothing, so initCallback is not called for it.
                switch (code) {
                    case 1:
                        LogUtil.e("初始化成功:"+msg);
                        lhResult.setCode(0);
                        initCallback.onFinished(lhResult);
                        break;
                    case 2:
                        LogUtil.e("初始化失败:"+msg);
                        lhResult.setCode(1);
                        lhResult.setData(msg);
                        initCallback.onFinished(lhResult);
                        break;
                default:
                    break;
                }
            }

            @Override
            public void onLoginResult(int code, NTToken token) {
                // A fresh LHUser is built for each result; on failure it goes out with no sid set.
                LHUser lhUser = new LHUser();
                switch (code) {
                    case 4:
                        log("登录成功");
                        // The token is kept so that submitRoleData and onPay can read its openid;
                        // a later login replaces it.
                        User.getInstances().setNTToken(token);
                        //需要将getOpenid & getChannelid & getTimeStamp & getSign四个参数拼接在一起成为一个新的String上报
                        String sid= token.getOpenid()+LHStaticValue.demiSplit+token.getTimeStamp()+LHStaticValue.demiSplit+token.getSign()+LHStaticValue.demiSplit+token.getChannelid();
                        log("登录成功sid");
                        // The sid joins openid, timestamp, sign and channelid in that order with
                        // demiSplit between them, e.g. o1, t1, s1, c1 with separator S give o1 S
                        // t1 S s1 S c1.
                        lhUser.setSid(sid);
                        // Success is reported as 2 and failure below as 3, both to the user
                        // listener held by LHCallbackListener.
                        LHCallbackListener.getInstance().getUserListener().onLogin(2, lhUser);
                        break;
                    case 5:
                        log("登录失败");
                        LHCallbackListener.getInstance().getUserListener().onLogin(3, lhUser);
                        break;
                    default:
                        break;
                }
                
            }

            @Override
            public void onLogout() {
                try
                {
                	// The token is cleared before the listener hears of the logout; an exception
                	// anywhere in this block is printed and dropped, and then the logout is not
                	// reported.
                	User.getInstances().Clear();
                    LogUtil.e("logout onLogoutSuccess");
                    LHUser lhUser = new LHUser();
                    lhUser.setLoginMsg("登出操作成功");
                    LHCallbackListener.getInstance().getUserListener().onLogout(11, lhUser);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPayResult(int code, String msg) {
                //code为支付结果码
                LHResult lhResult= new LHResult();
                // Code 10 reports 17 and code 11 reports 18 to the pay listener that
                // LHPayProxy.onPay stored; other codes are ignored, and the SDK message is logged
                // but not passed on.
                switch (code) {
                    case 10:
                        LogUtil.e("支付成功："+msg);
                        lhResult.setCode(17);
                        LHCallbackListener.getInstance().getPayListener().onFinished(lhResult);
                        break;
                    case 11:
                        LogUtil.e("支付失败："+msg);
                        lhResult.setCode(18);
                        LHCallbackListener.getInstance().getPayListener().onFinished(lhResult);
                        break;
                default:
                    break;
                }
            }

            // Product query results are ignored.
            @Override
            public void onProductQueryResult(List<NTProductQueryResult> result) {
                
            }

            @Override
            public void onSubmitExtraDataResult(int code) {
                // Role-report results are only logged and never forwarded to a listener.
                switch (code) {
                    case 37:
                        log("上报角色信息成功");
                        break;
                    case 38:
                        log("上报角色信息失败");
                    default:
                        break;
                }
            }

            @Override
            public void onSwitchAccount(NTToken token) {
               //此处游戏方可不用实现
            }
        });
    }

    
    /**
     * Besides forwarding, clears the stored token, so a later pay or role report needs a new login
     * to have set one.
     */
    public void onDestroy(Activity activity){
        YZXGameSDK.getInstance().onDestroy();
        User.getInstances().Clear();
    }
    

    public void onNewIntent(Activity activity,Intent newIntent) {
        YZXGameSDK.getInstance().onNewIntent(newIntent);
    }

    
    public void onPause(Activity activity){
        YZXGameSDK.getInstance().onPause();
    }

    
    /**
     * Permission results are not forwarded to the SDK.
     */
    public void onRequestPermissionsResult(Activity activity,int requestCode,
            String[] permissions, int[] grantResults) {
    }

    
    public void onRestart(Activity activity){
        YZXGameSDK.getInstance().onRestart();
    }

    
    public void onResume(Activity activity){
        YZXGameSDK.getInstance().onResume();
    }

    
    public void onStop(Activity activity){
        YZXGameSDK.getInstance().onStop();
    }

    
    public void onStart(Activity activity){
        YZXGameSDK.getInstance().onStart();
    }
    
    //debug tag
    public String TAG = "yzx_DEBUG";
    /**
     * Writes at info level under the public TAG field.
     */
    private void log(String tips){
        Log.i(TAG, tips);
    }
}

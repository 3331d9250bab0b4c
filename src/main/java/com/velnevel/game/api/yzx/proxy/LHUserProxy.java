/*
 * Forwards the game's account calls to the YZX SDK singleton; none of the three methods uses its
 * Activity argument.
 */
package com.velnevel.game.api.yzx.proxy;

import android.app.Activity;

import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.connector.IUser;
import com.velnevel.game.api.connector.IUserListener;
import com.lanlevio.platfrom.platform.YZXGameSDK;

public class LHUserProxy implements IUser {

    //登录结果经LHActivityProxy回到此监听
    @Override
    public void login(Activity activity, IUserListener listener) {
        // The listener is stored before login starts, so a result that comes back quickly already
        // has a listener to reach.
        LHCallbackListener.getInstance().setUserListener(listener);
        YZXGameSDK.getInstance().login();
    }

    @Override
    public void logout(Activity activity) {
        YZXGameSDK.getInstance().logout();
    }

    @Override
    public void switchAccount(Activity activity) {
        YZXGameSDK.getInstance().switchAccount();
    }
}

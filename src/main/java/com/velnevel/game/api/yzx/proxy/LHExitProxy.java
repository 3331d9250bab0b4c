/*
 * Implements exit by storing the game's exit callback in LHCallbackListener and then asking the
 * channel SDK to exit; onExitSdk does nothing.
 */
package com.velnevel.game.api.yzx.proxy;

import android.app.Activity;

import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.connector.IExit;
import com.velnevel.game.api.connector.IExitCallback;
import com.velnevel.game.api.connector.IExitSdk;
import com.lanlevio.platfrom.platform.YZXGameSDK;

public class LHExitProxy implements IExit,IExitSdk{
	
	//SDK退出时要执行的内容
	public void onExitSdk(){
	}

 
    //调用云中信SDK退出
    @Override
    public void onExit(Activity activity, IExitCallback exitback) {
       LHCallbackListener.getInstance().setExitListener(exitback);
       YZXGameSDK.getInstance().exit();
    }
}

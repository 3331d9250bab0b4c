/*
 * Both floating-toolbar calls are empty, in line with isSupportShowOrHideToolbar returning false
 * in LHActivityProxy.
 */
package com.velnevel.game.api.yzx.proxy;

import android.app.Activity;

import com.velnevel.game.api.connector.IToolBar;

public class LHToolBarProxy implements IToolBar{

    @Override
    public void hideFloatToolBar(Activity activity) {

    }

    @Override
    public void showFloatToolBar(Activity activity) {

    }
}

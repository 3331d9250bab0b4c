/*
 * Keeps the game's listeners while the channel's answers are pending: init, user, pay and exit.
 */
package com.velnevel.game.api.common;

import com.velnevel.game.api.connector.IExitCallback;
import com.velnevel.game.api.connector.IHandleCallback;
import com.velnevel.game.api.connector.IInitCallback;
import com.velnevel.game.api.connector.IUserListener;

public class LHCallbackListener {
    /**
     * Created eagerly when the class loads. Every caller shares this one holder for the process.
     */
    private static final LHCallbackListener INSTANCE = new LHCallbackListener();

    private IInitCallback initListener;
    /**
     * Each setter replaces the earlier listener, so only one of each kind is held. The getters
     * return null until a listener has been set.
     */
    private IUserListener userListener;
    private IHandleCallback payListener;
    private IExitCallback exitListener;

    public static LHCallbackListener getInstance() {
        return INSTANCE;
    }

    public void setInitListener(IInitCallback initListener) {
        this.initListener = initListener;
    }

    public IUserListener getUserListener() {
        return userListener;
    }

    public void setUserListener(IUserListener userListener) {
        this.userListener = userListener;
    }

    /**
     * A single shared slot. A second purchase that sets its listener before the first is answered
     * replaces the listener that would have heard the first.
     */
    public IHandleCallback getPayListener() {
        return payListener;
    }

    public void setPayListener(IHandleCallback payListener) {
        this.payListener = payListener;
    }

    public void setExitListener(IExitCallback exitListener) {
        this.exitListener = exitListener;
    }
}

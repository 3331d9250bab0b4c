/*
 * Bundles one proxy for each adapter interface. Each proxy is created along with the adapter
 * object, kept in a final field and returned by its getter, so every call on the same adapter
 * reaches the same proxy.
 */
package com.velnevel.game.api.yzx.proxy;

import com.velnevel.game.api.connector.IActivity;
import com.velnevel.game.api.connector.IExit;
import com.velnevel.game.api.connector.IExtend;
import com.velnevel.game.api.connector.IPay;
import com.velnevel.game.api.connector.IToolBar;
import com.velnevel.game.api.connector.IUser;

/**
 * 渠道适配代理类：游戏按AdapterProxy.createProxy()给出的类名反射创建，每种代理各一个
 */
public class LHAdapterProxy {
    /**
     * The fields are filled at construction and never reassigned, so no getter returns null.
     */
    private final IActivity activityProxy = new LHActivityProxy();
    private final IUser userProxy = new LHUserProxy();
    private final IPay payProxy = new LHPayProxy();
    private final IExtend extendProxy = new LHExtendProxy();
    private final IExit exitProxy = new LHExitProxy();
    private final IToolBar toolBarProxy = new LHToolBarProxy();

    public IActivity getActivityProxy() {
        return activityProxy;
    }

    public IUser getUserProxy() {
        return userProxy;
    }

    public IPay getPayProxy() {
        return payProxy;
    }

    public IExtend getExtendProxy() {
        return extendProxy;
    }

    public IExit getExitProxy() {
        return exitProxy;
    }

    public IToolBar getToolBarProxy() {
        return toolBarProxy;
    }
}

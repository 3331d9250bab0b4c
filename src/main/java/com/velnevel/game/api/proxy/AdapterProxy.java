/*
 * Returns the fully qualified name of the channel's adapter proxy class.
 */
package com.velnevel.game.api.proxy;

public class AdapterProxy
{
    public static String createProxy()
    {
    	//当前渠道适配代理类的完整类名
        return "com.velnevel.game.api.yzx.proxy.LHAdapterProxy"; 
    }
}

/*
 * Starts a channel payment from the game's LHPayInfo. It stores the payment callback for the pay
 * result handler in LHActivityProxy and builds an MD5 sign over the order fields joined with a
 * key. It then fills YZXPayParams from the pay info, the stored login token and the last role
 * reported through submitRoleData.
 */
package com.velnevel.game.api.yzx.proxy;

import android.app.Activity;

import com.velnevel.game.api.common.LHCallbackListener;
import com.velnevel.game.api.common.LHPayInfo;
import com.velnevel.game.api.connector.IPay;
import com.velnevel.game.api.util.LogUtil;
import com.velnevel.game.api.yzx.base.User;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.crash.crashutils.MD5Util;
import com.lanlevio.platfrom.platform.YZXGameSDK;

public class LHPayProxy implements IPay{

    @Override
    public void onPay(Activity activity, LHPayInfo lhPayInfo) {
        // Replaces the callback of any earlier payment, so results of that payment would reach
        // this one's callback.
        LHCallbackListener.getInstance().setPayListener(lhPayInfo.getPayCallback());

        String SecretKey = "YOUR_PAY_SECRET_KEY";//此处是游戏方自己设置的key
        // Needs submitRoleData to have stored a role. Example: name Gem, count 1, price 600,
        // server s1, role r9, order O7 give
        // warename=Gem&count=1&paybill=600&serverid=s1&roleid=r9&extstr=O7& followed by the key,
        // and the MD5 of that string becomes the sign.
        String sourceStr = "warename="+lhPayInfo.getProductName()+"&count="+lhPayInfo.getProductCount()+"&paybill="+lhPayInfo.getTotalPriceCent()+"&serverid="+lhPayInfo.getServerId()+"&roleid="+User.getInstances().getLastRoleData().getRoledId()+"&extstr="+lhPayInfo.getOrderSerial()+"&"+SecretKey;  
        String sign = MD5Util.getMD5String(sourceStr);

        LogUtil.e("lhPayInfo="+lhPayInfo.getExtenInfo());
        //拿到需要上报运营平台的参数
        YZXPayParams yzxPayParams = new YZXPayParams();
        yzxPayParams.setProductName(lhPayInfo.getProductName());//商品名称
        
        yzxPayParams.setOpenid(User.getInstances().getLastNTToken().getOpenid());//当前玩家ID
        yzxPayParams.setPrice(lhPayInfo.getTotalPriceCent());//该商品原来的总价
        // Count here and role level below must be decimal integer strings, or parseInt throws and
        // no payment starts.
        yzxPayParams.setBuyNum(Integer.parseInt(lhPayInfo.getProductCount()));//购买个数（一般为1）
        yzxPayParams.setServerId(lhPayInfo.getServerId());//区服ID
        yzxPayParams.setServerName(User.getInstances().getLastRoleData().getZoneName());//区服名称
        yzxPayParams.setRoleId(User.getInstances().getLastRoleData().getRoledId());//当前角色ID
        yzxPayParams.setRoleName(User.getInstances().getLastRoleData().getRoleName());//当前角色名
        yzxPayParams.setRoleLevel(Integer.parseInt(User.getInstances().getLastRoleData().getRoleLevel()));//当前角色等级
        yzxPayParams.setVip(User.getInstances().getLastRoleData().getVipLevel(""));//当前VIP等级
        yzxPayParams.setCpOrderId(lhPayInfo.getOrderSerial());//游戏订单号（必须保证唯一，不可重复）
        yzxPayParams.setExtension1(lhPayInfo.getExtenInfo());//回调参数
        yzxPayParams.setSign(sign);
        YZXGameSDK.getInstance().pay(activity, yzxPayParams);
    }

}

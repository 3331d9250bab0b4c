/*
 * Implements the extension hooks for this channel, and only role reporting among them does real
 * work. submitRoleData keeps the role in the shared User, where LHPayProxy later reads it. It then
 * copies the role's zone, role and balance fields plus the logged-in openid into
 * YZXAnalyticsParams and sends them with a type string derived from the role's data type. The
 * other hooks are empty, only log, or return a fixed value.
 */
package com.velnevel.game.api.yzx.proxy;

import android.app.Activity;

import com.velnevel.game.api.common.LHRole;
import com.velnevel.game.api.common.LHRoleDataType;
import com.velnevel.game.api.connector.IExtend;
import com.velnevel.game.api.connector.IHandleCallback;
import com.velnevel.game.api.util.LogUtil;
import com.velnevel.game.api.yzx.base.User;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.platform.YZXGameSDK;

public class LHExtendProxy implements IExtend{

    /**
     * Empty, like enterBBS, enterUserCenter and realNameRegister below; the handle callback is
     * never invoked.
     */
    public void antiAddictionQuery(Activity activity,
            IHandleCallback ihandlecallback) {

    }

    @Override
    public void enterBBS(Activity activity) {
        
    }

    @Override
    public void enterUserCenter(Activity activity) {
    }

    @Override
    public String getSubChannelId(Activity activity) {
        // The same fixed id is returned for every activity.
        return "yzx_android";
    }

    @Override
    public void realNameRegister(Activity activity,
            IHandleCallback ihandlecallback) {
    }

    @Override
    public void submitRoleData(Activity activity,
            LHRole LHroleObject) {
        LogUtil.d("====submitRoleData=====");
        
        // Stored before the report is built, so the role stays available to LHPayProxy.onPay even
        // if a later step here throws.
        User.getInstances().SetLastRoleData(LHroleObject);
        
        /**
         * 设置上报角色信息
         *       setServername(String servername);//当前角色区服名称
         *       setServerid(Stirng serverid);//当前角色区服id
         *       setRoleid(String roleid);//当前角色id
         *       setOpenid(String openid);//当前角色openid，登录回调中返回token
         *       setRolename(String rolename);//当前角色名
         *       setRolelevel(String rolelevel);//当前角色等级
         *       setPartyID(String partyID);//公会ID
         *       setPartyName(String partyName);//公会名称
         *       setPartyRoleID(String partyRoleID);//公会职位ID
         *       setPartyRoleName(String partyRoleName);//公会职位名称
         *       setMoneyNum(String moneyNum);//游戏货币数量(整数)
         *       setVip(String vip);//Vip等级
         *       setGender(String gender);//性别（1-男 2-女）
         *       setRoleCombatVal("");//角色属性值
         */

        YZXAnalyticsParams yzxAnalyticsParams= new YZXAnalyticsParams();
        yzxAnalyticsParams.setServername(LHroleObject.getZoneName());
        yzxAnalyticsParams.setServerid(LHroleObject.getZoneId());
        yzxAnalyticsParams.setRoleid(LHroleObject.getRoledId());
        // Needs a token from a successful login in LHActivityProxy; the openid comes from that
        // token, not from the role.
        yzxAnalyticsParams.setOpenid(User.getInstances().getLastNTToken().getOpenid());
        yzxAnalyticsParams.setRolename(LHroleObject.getRoleName());
        yzxAnalyticsParams.setRolelevel(LHroleObject.getRoleLevel());
        
        
        // Party ID, party role ID and name, gender and combat value are sent empty; party name,
        // balance and VIP level come from LHRole getters given an empty string argument.
        yzxAnalyticsParams.setPartyID("");
        yzxAnalyticsParams.setPartyName(LHroleObject.getPartyName(""));
        yzxAnalyticsParams.setPartyRoleID("");
        yzxAnalyticsParams.setPartyRoleName("");
        yzxAnalyticsParams.setMoneyNum(LHroleObject.getBalance(""));
        yzxAnalyticsParams.setVip(LHroleObject.getVipLevel(""));
        yzxAnalyticsParams.setGender("");
        yzxAnalyticsParams.setRoleCombatVal("");
        //上报类型：1.选择服务器，2.创建角色，3.登入角色，4.角色升级，5.退出服务器
        String yzxactionId="";
        // Maps the data type to the report type listed above, e.g. loginRole gives "3" and
        // selectServer gives "1"; any other type leaves the string empty, and it is still sent.
        if(LHroleObject.getDataType() == LHRoleDataType.createRole){
            yzxactionId = "2";
        }else if(LHroleObject.getDataType() == LHRoleDataType.loginRole){
            yzxactionId = "3";
        }else if(LHroleObject.getDataType() == LHRoleDataType.upgradeRole){
            yzxactionId = "4";
        }else if(LHroleObject.getDataType() == LHRoleDataType.exitServer){
            yzxactionId = "5";
        }else if(LHroleObject.getDataType() == LHRoleDataType.selectServer){
            yzxactionId = "1";
        }
        yzxAnalyticsParams.setType(yzxactionId);
        
        LogUtil.d("submitRoleData type="+yzxactionId);
        // Logs the params object through its own string form.
        LogUtil.d("submitRoleData yzxAnalyticsParams="+yzxAnalyticsParams);
        LogUtil.d("submitRoleData getRoleLevel="+LHroleObject.getRoleLevel());
        
        YZXGameSDK.getInstance().submitExtraData(yzxAnalyticsParams);
    }
    
    

    /**
     * Both coin hooks only log the JSON string they are given; nothing is parsed or sent.
     */
    @Override
    public void ConsumeGameCoin(Activity activity, String jsonStr) {
        LogUtil.d("====ConsumeGameCoin=====");
        LogUtil.d(jsonStr);
        
    }

    @Override
    public void GainGameCoin(Activity activity, String jsonStr) {
        LogUtil.d("====GainGameCoin=====");
        LogUtil.d(jsonStr);
    }
}

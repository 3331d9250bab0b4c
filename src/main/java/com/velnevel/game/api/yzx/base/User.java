/*
 * Keeps the login token and the last reported role that the proxies share, in one lazily created
 * instance.
 */
package com.velnevel.game.api.yzx.base;

import com.velnevel.game.api.common.LHRole;
import com.lanlevio.platfrom.verify.NTToken;

public class User { 
    private static User userInstance;
    private NTToken nTToken;
    public LHRole lastRoleData;
    
    /**
     * The first call creates the instance, and later calls return that same one.
     */
    public static User getInstances(){
        if (userInstance == null) {
        	userInstance = new User();
        }
        return userInstance;
    }
    //实时变更用户
    public NTToken getLastNTToken(){
        return nTToken;
    }
    
    public void setNTToken(NTToken token){
        nTToken = token;
    }
    
    public LHRole getLastRoleData(){
        return lastRoleData;
    }
    
    public void SetLastRoleData(LHRole roleData){
    	lastRoleData = roleData;
    }
    
    /**
     * Drops only the token; the last role data stays set.
     */
    public void Clear(){
    	nTToken = null;
    }
}

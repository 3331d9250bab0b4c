/*
 * Role data the game reports to the platform server; type is the report kind (1 select server,
 * 2 create role, 3 enter game, 4 level up, 5 leave server).
 */
package com.lanlevio.platfrom.core.plugin.analytics;

/**
 * YZXSDK.submitInfo posts the whole object through HttpUtils, whose Gson reads the private fields
 * directly. Each field name is therefore a key in the request body, and renaming a field changes
 * what the server receives.
 */
public class YZXAnalyticsParams {
    private String servername;
    private String serverid;
    private String roleid;
    private String openid;
    private String rolename;
    /**
     * Every field is a String, level and money included, so each goes out in JSON as quoted text,
     * such as "12" rather than 12.
     */
    private String rolelevel;
    private String partyID;
    private String partyName;
    private String partyRoleID;
    private String partyRoleName;
    private String moneyNum;
    private String vip;
    private String gender;
    private String roleCombatVal;
    /**
     * A field never set stays null, and the default Gson leaves it out of the body, so an unset
     * type is missing from the report rather than empty.
     */
    private String type;

    public void setServername(String servername) {
        this.servername = servername;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public void setRoleid(String roleid) {
        this.roleid = roleid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setRolename(String rolename) {
        this.rolename = rolename;
    }

    public void setRolelevel(String rolelevel) {
        this.rolelevel = rolelevel;
    }

    public void setPartyID(String partyID) {
        this.partyID = partyID;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setPartyRoleID(String partyRoleID) {
        this.partyRoleID = partyRoleID;
    }

    public void setPartyRoleName(String partyRoleName) {
        this.partyRoleName = partyRoleName;
    }

    public void setMoneyNum(String moneyNum) {
        this.moneyNum = moneyNum;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setRoleCombatVal(String roleCombatVal) {
        this.roleCombatVal = roleCombatVal;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Shows only five fields: type, serverid, roleid, rolename and rolelevel. Party, money,
        // vip, gender, combat value and openid never appear in log output.
        return "YZXAnalyticsParams{type=" + type + ", serverid=" + serverid + ", roleid=" + roleid
                + ", rolename=" + rolename + ", rolelevel=" + rolelevel + "}";
    }
}

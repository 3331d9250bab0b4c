/*
 * The game's current role. The getters that take a text give it back when the value is not set.
 */
package com.velnevel.game.api.common;

/**
 * Plain holder the game fills and the adapter reads, for example through IExtend.submitRoleData;
 * no setter checks its value, so any field may be null.
 */
public class LHRole {
    /**
     * Why the role is being reported: one of the LHRoleDataType values, or null if it was never
     * set.
     */
    private LHRoleDataType dataType;
    private String zoneId;
    private String zoneName;
    /**
     * The role's id, kept under this spelling in both of its accessors.
     */
    private String roledId;
    private String roleName;
    /**
     * Held as text, so a level of 12 arrives as "12" and is never parsed here.
     */
    private String roleLevel;
    private String partyName;
    private String balance;
    private String vipLevel;

    public LHRoleDataType getDataType() {
        return dataType;
    }

    public void setDataType(LHRoleDataType dataType) {
        this.dataType = dataType;
    }

    public String getZoneId() {
        return zoneId;
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public String getZoneName() {
        return zoneName;
    }

    public void setZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String getRoledId() {
        return roledId;
    }

    public void setRoledId(String roledId) {
        this.roledId = roledId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getPartyName(String defaultValue) {
        // Only null counts as unset: an empty string is returned as it is, not replaced by
        // defaultValue.
        return partyName != null ? partyName : defaultValue;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public String getBalance(String defaultValue) {
        return balance != null ? balance : defaultValue;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getVipLevel(String defaultValue) {
        return vipLevel != null ? vipLevel : defaultValue;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}

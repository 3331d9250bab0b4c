/*
 * One purchase as the game hands it to the platform; the platform server's order id is added
 * before the channel takes it.
 */
package com.lanlevio.platfrom.core.plugin.pay;

/**
 * YZXSDK.onPayOrder posts this object through Gson, so the field names are the JSON keys of the
 * order request. Unset String fields are null and are left out. Unset int fields are still
 * written, as 0.
 */
public class YZXPayParams {
    private String productName;
    private String openid;
    /**
     * An int, so a price never set goes to the server as 0 rather than being missing.
     */
    private int price;
    private int buyNum;
    private String serverId;
    private String serverName;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String vip;
    private String partyName;
    private String cpOrderId;
    private String extension1;
    private String sign;
    /**
     * Null on the first order post, so it is absent from that request. YZXSDK.onPayOrder fills it
     * only on a 200 reply, before handing the object to the channel.
     */
    private String orderID;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public String getPartyName() {
        return partyName;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setExtension1(String extension1) {
        this.extension1 = extension1;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * The order id the platform server gave this purchase.
     */
    public String onPayOrderID() {
        return orderID;
    }

    /**
     * YZXSDK.onPayOrder passes the reply's data value orderId. AuModul.getData gives null when the
     * reply has no data or no such key, so a 200 reply can still leave this null.
     */
    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }
}

/*
 * The login the platform hands the game: the channel's user and the platform's openid, timestamp,
 * sign and channel id.
 */
package com.lanlevio.platfrom.verify;

public class NTToken {
    private String sdkUserID;
    private String sdkUsername;
    private String extension;
    /**
     * openid, timeStamp and sign are overwritten by YZXSDK.onLoginResult only when a platform
     * server reply with code 200 is stored. Otherwise they keep whatever was set before.
     */
    private String openid;
    private String timeStamp;
    private String sign;
    /**
     * YZXSDK.onLoginResult always sets this from the manifest setting YZX_CHANNEL_ID. It is null
     * when the setting is missing, even after a successful login.
     */
    private String channelid;

    public void setSdkUserID(String sdkUserID) {
        this.sdkUserID = sdkUserID;
    }

    public void setSdkUsername(String sdkUsername) {
        this.sdkUsername = sdkUsername;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getChannelid() {
        return channelid;
    }

    public void setChannelid(String channelid) {
        this.channelid = channelid;
    }
}

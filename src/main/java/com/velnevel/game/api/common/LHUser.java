package com.velnevel.game.api.common;

/**
 * The account as the game sees it: the sid that the game's server checks, and a message.
 */
public class LHUser {
    private String sid;
    private String loginMsg;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setLoginMsg(String loginMsg) {
        this.loginMsg = loginMsg;
    }
}

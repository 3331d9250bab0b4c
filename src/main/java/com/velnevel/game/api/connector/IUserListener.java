package com.velnevel.game.api.connector;

import com.velnevel.game.api.common.LHUser;

/**
 * Account results: onLogin 2 success (the user's sid set) or 3 failure; onLogout 11.
 */
public interface IUserListener {
    void onLogin(int code, LHUser user);

    void onLogout(int code, LHUser user);
}

package com.velnevel.game.api.connector;

import android.app.Activity;

/**
 * The channel's account calls; their results go to the IUserListener given to login.
 */
public interface IUser {
    void login(Activity activity, IUserListener listener);

    void logout(Activity activity);

    void switchAccount(Activity activity);
}

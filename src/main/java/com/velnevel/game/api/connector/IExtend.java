/*
 * Optional channel extras tied to an Activity. Two queries answer through IHandleCallback, the
 * sub-channel id comes back directly, role data goes as an LHRole, and game-coin changes pass as
 * JSON strings.
 */
package com.velnevel.game.api.connector;

import android.app.Activity;

import com.velnevel.game.api.common.LHRole;

public interface IExtend {
    void antiAddictionQuery(Activity activity, IHandleCallback callback);

    void enterBBS(Activity activity);

    void enterUserCenter(Activity activity);

    String getSubChannelId(Activity activity);

    void realNameRegister(Activity activity, IHandleCallback callback);

    void submitRoleData(Activity activity, LHRole role);

    void ConsumeGameCoin(Activity activity, String jsonStr);

    void GainGameCoin(Activity activity, String jsonStr);
}

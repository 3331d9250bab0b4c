/*
 * A single no-argument hook, with neither result nor callback.
 */
package com.velnevel.game.api.connector;

public interface IExitSdk {
    void onExitSdk();
}

package com.velnevel.game.api.connector;

import com.velnevel.game.api.common.LHResult;

/**
 * Answer of a channel call such as pay: code 17 paid, 18 failed.
 */
public interface IHandleCallback {
    void onFinished(LHResult result);
}

package com.velnevel.game.api.connector;

import com.velnevel.game.api.common.LHResult;

/**
 * Answer of the adapter's init: code 0 on success, 1 on failure.
 */
public interface IInitCallback {
    void onFinished(LHResult result);
}

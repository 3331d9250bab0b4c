package com.lanlevio.platfrom.core.plugin.pay;

/**
 * Called once the platform server created the order; the params then carry its order id.
 */
public interface YZXPayOrderCallback {
    void order(YZXPayParams params);
}

/*
 * A reply of the platform server: its code (200 is success), a message, and its data (openid,
 * timestamp and sign for a user, orderId for an order).
 */
package com.lanlevio.platfrom.model;

import java.util.Map;

public class AuModul {
    private int code;
    private String msg;
    private Map<String, String> data;

    public int getCode() {
        return code;
    }

    public String getData(String key) {
        return data == null ? null : data.get(key);
    }
}

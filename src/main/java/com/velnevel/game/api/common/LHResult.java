package com.velnevel.game.api.common;

/**
 * A result code with its data, as the adapter hands it to the game.
 */
public class LHResult {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(String data) {
        this.data = data;
    }
}

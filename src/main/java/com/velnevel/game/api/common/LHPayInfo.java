/*
 * One purchase as the game asks for it, with the callback that hears its result.
 */
package com.velnevel.game.api.common;

import com.velnevel.game.api.connector.IHandleCallback;

/**
 * A plain holder with no checks: each getter returns exactly what was set, or null or 0 if nothing
 * was set.
 */
public class LHPayInfo {
    private String productName;
    /**
     * productCount is kept as a String while totalPriceCent is an int, so only the price is
     * numeric when read back.
     */
    private String productCount;
    private int totalPriceCent;
    private String serverId;
    private String orderSerial;
    private String extenInfo;
    /**
     * Unlike LHCallbackListener's single pay slot, each LHPayInfo carries its own callback, so
     * purchases made with different objects keep separate listeners.
     */
    private IHandleCallback payCallback;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public int getTotalPriceCent() {
        return totalPriceCent;
    }

    public void setTotalPriceCent(int totalPriceCent) {
        this.totalPriceCent = totalPriceCent;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getExtenInfo() {
        return extenInfo;
    }

    public void setExtenInfo(String extenInfo) {
        this.extenInfo = extenInfo;
    }

    public IHandleCallback getPayCallback() {
        return payCallback;
    }

    /**
     * Stores the callback reference as given, so the listener stays reachable as long as this
     * object is kept.
     */
    public void setPayCallback(IHandleCallback payCallback) {
        this.payCallback = payCallback;
    }
}

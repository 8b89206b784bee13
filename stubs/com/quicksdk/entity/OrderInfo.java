// Stand-in for the channel SDK's order entity (the real SDK is not available here): holds what
// MainAgent sets, and shows it in toString for the stand-in's log.
package com.quicksdk.entity;

public class OrderInfo {
    private String cpOrderID, goodsName, goodsID, callbackUrl, extrasParams;
    private int count;
    private double amount;

    public void setCpOrderID(String cpOrderID) { this.cpOrderID = cpOrderID; }

    public void setGoodsName(String goodsName) { this.goodsName = goodsName; }

    public void setCount(int count) { this.count = count; }

    public void setAmount(double amount) { this.amount = amount; }

    public void setGoodsID(String goodsID) { this.goodsID = goodsID; }

    public void setCallbackUrl(String callbackUrl) { this.callbackUrl = callbackUrl; }

    public void setExtrasParams(String extrasParams) { this.extrasParams = extrasParams; }

    @Override
    public String toString() {
        return "order{cpOrderID=" + cpOrderID + ", goodsName=" + goodsName + ", goodsID=" + goodsID
                + ", count=" + count + ", amount=" + amount + ", callbackUrl=" + callbackUrl
                + ", extras=" + extrasParams + "}";
    }
}

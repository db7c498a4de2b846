/*
 * Order data for one purchase, set by the game and read when the pay request is built.
 * getPayInfoRequest copies every field except orderId into the form, and a null text field goes
 * out as an empty value.
 */
package com.dj.tools.manager;

public class DJ_PayParams {
    /**
     * A whole number with no unit stated here; 600 is sent as "600".
     */
    private int amount;
    private String productId;
    private String productName;
    private String body;
    private String callBackUrl;
    private String appOrderId;
    private String appExtInfo;
    /**
     * Kept out of the pay form that getPayInfoRequest builds.
     */
    private String orderId;

    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getCallBackUrl() { return callBackUrl; }
    public void setCallBackUrl(String callBackUrl) { this.callBackUrl = callBackUrl; }
    public String getAppOrderId() { return appOrderId; }
    public void setAppOrderId(String appOrderId) { this.appOrderId = appOrderId; }
    public String getAppExtInfo() { return appExtInfo; }
    public void setAppExtInfo(String appExtInfo) { this.appExtInfo = appExtInfo; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
}

/*
 * A parsed server reply. String fields start as "" and code as 0, and callers read code 0 as
 * success; DJ_UserInfoParser sets every field.
 */
package com.dj.tools.utils;

public class DJ_ResponseResultVO {
    public String transType = "";
    public int code;
    public String msg = "";
    public String userId = "";
    public String token = "";
    public String ext = "";
    public String orderId = "";
    public String notice = "";
    public String imei = "";
    public String mobileId = "";

    @Override
    public String toString() {
        return "DJ_ResponseResultVO{transType=" + transType + ", code=" + code + ", msg=" + msg
                + ", userId=" + userId + ", orderId=" + orderId + "}";
    }
}

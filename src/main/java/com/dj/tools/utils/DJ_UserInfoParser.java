/*
 * doPost calls this on its worker thread, so the global writes below happen off the main thread.
 */
package com.dj.tools.utils;

import org.json.JSONObject;

/**
 * Turns the server's JSON answer into a DJ_ResponseResultVO; a successful login keeps the user.
 */
public class DJ_UserInfoParser implements DJ_ResultJsonParse {
    @Override
    public Object parse(String json) throws Exception {
        JSONObject object = new JSONObject(json);
        DJ_ResponseResultVO vo = new DJ_ResponseResultVO();
        vo.transType = object.optString("transType");
        // getInt throws when code is absent or not a number, which fails the whole request; the
        // other fields read as "" when absent.
        vo.code = object.getInt("code");
        vo.msg = object.optString("msg");
        vo.userId = object.optString("userId");
        vo.token = object.optString("token");
        vo.ext = object.optString("ext");
        vo.orderId = object.optString("orderId");
        vo.notice = object.optString("notice");
        vo.imei = object.optString("imei");
        vo.mobileId = object.optString("mobileId");
        // This compares against the enum name, so transType must be exactly "CREATE_USER".
        if (vo.code == 0 && DJ_TransType.CREATE_USER.toString().equals(vo.transType)) {
            DJ_Constants.USER_ID = vo.userId;
            DJ_Constants.TOKEN = vo.token;
        }
        return vo;
    }
}

/*
 * Checks that a user's id and token are still accepted by posting them, with the base parameters,
 * to the address DJ_User.getCheckTokenUrl returns. The outcome reaches a DJ_CheckAfter on the main
 * thread as the raw reply text, not a parsed message, so the caller reads the server's answer
 * itself.
 */
package com.dj.tools.http;

import android.content.Context;

import com.dj.tools.manager.DJ_User;
import com.dj.tools.start.DJ_CheckAfter;
import com.dj.tools.utils.DJ_CallBackResult;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_ResponseResultVO;
import com.dj.tools.utils.DJ_UserInfoParser;
import com.dj.tools.utils.UrlRequestCallBack;

import java.util.Map;

/**
 * Checks a logged-in user's id and token at the user's login check address.
 */
public class DJ_CheckReLogin_Http {
    private Context mContext;

    public DJ_CheckReLogin_Http(Context context) {
        mContext = context;
    }

    public void checkLogin(DJ_User user, final DJ_CheckAfter<String> after) {
        Map<String, String> param = DJ_HttpUtils.getHttpInfo();
        // The "" + prefix turns a null id or token into the text "null" rather than an empty
        // value.
        param.put("UserId", "" + user.getUserId());
        param.put("Token", "" + user.getToken());
        new DJ_HttpUtils().doPost(mContext, user.getCheckTokenUrl(), param, new UrlRequestCallBack() {
            @Override
            public void urlRequestStart(DJ_CallBackResult result) {
            }

            @Override
            public void urlRequestEnd(DJ_CallBackResult result) {
                DJ_ResponseResultVO vo = (DJ_ResponseResultVO) result.obj;
                if (vo.code == 0) {
                    after.afterSuccess(result.backString);
                } else {
                    // A refused check passes a null exception, which tells it apart from a failed
                    // request.
                    after.afterFailed(result.backString, null);
                }
            }

            @Override
            public void urlRequestException(DJ_CallBackResult result) {
                // backString can still hold the reply here if the post succeeded and parsing then
                // threw.
                after.afterFailed(result.backString, result.exception);
            }
        }, new DJ_UserInfoParser());
    }
}

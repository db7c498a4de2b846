/*
 * Asks the server whether one order is paid and turns the reply into a callback on the main
 * thread. checkPayInfo adds the order id to the base parameters and posts them to the check-pay
 * address. Code 0 calls onSuccess with the server message, and any other code goes to onFail
 * unchanged. A request or parse failure calls onFail with -2 and a fixed network-error message.
 */
package com.dj.tools.http;

import android.app.Activity;

import com.dj.tools.utils.DJ_CallBackResult;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_ResponseResultVO;
import com.dj.tools.utils.DJ_UserInfoParser;
import com.dj.tools.utils.UrlRequestCallBack;

import java.util.Map;

/**
 * Asks the server whether an order is paid: code 0 is paid, any other code is passed on.
 */
public class DJ_CheckPay {
    /**
     * Requests are registered under this activity, so DJ_HttpUtils.onDestroy for it cancels
     * pending checks.
     */
    private Activity mActivity;

    public DJ_CheckPay(Activity activity) {
        mActivity = activity;
    }

    public void checkPayInfo(String orderId, final DJ_CheckPayCallback callback) {
        Map<String, String> param = DJ_HttpUtils.getHttpInfo();
        param.put("OrderId", orderId);
        new DJ_HttpUtils().doPost(mActivity, DJ_Constants.URL_CHECK_PAY, param, new UrlRequestCallBack() {
            @Override
            public void urlRequestStart(DJ_CallBackResult result) {
            }

            @Override
            public void urlRequestEnd(DJ_CallBackResult result) {
                DJ_ResponseResultVO vo = (DJ_ResponseResultVO) result.obj;
                if (vo.code == 0) {
                    callback.onSuccess(vo.msg);
                } else {
                    callback.onFail(vo.code, vo.msg);
                }
            }

            @Override
            public void urlRequestException(DJ_CallBackResult result) {
                callback.onFail(-2, "网络异常，请稍后再试");
            }
        }, new DJ_UserInfoParser());
    }
}

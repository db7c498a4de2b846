/*
 * Sends one game role to the server for the signed-in user. The user id and token come from the
 * globals that the parser fills on a successful user creation. The type id comes from the static
 * DJ_GameRoleInfo.typeId left by the last getRoleInfo call, so login and getRoleInfo must run
 * first for these fields to carry real values. Results reach a DJ_HttpCallback on the main thread.
 */
package com.dj.tools.http;

import android.app.Activity;

import com.dj.tools.manager.DJ_GameRoleInfo;
import com.dj.tools.manager.DJ_HttpCallback;
import com.dj.tools.utils.DJ_CallBackResult;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_ResponseResultVO;
import com.dj.tools.utils.DJ_UserInfoParser;
import com.dj.tools.utils.UrlRequestCallBack;

import java.util.Map;

/**
 * Reports the game role to the server for the logged-in user.
 */
public class DJ_RoleReport_Http {
    private DJ_GameRoleInfo roleInfo;

    public DJ_RoleReport_Http(DJ_GameRoleInfo roleInfo) {
        this.roleInfo = roleInfo;
    }

    public void startWork(Activity activity, final DJ_HttpCallback callback) {
        Map<String, String> param = DJ_HttpUtils.getHttpInfo();
        // Read at call time, so before a login stores them these are the empty defaults.
        param.put("UserId", "" + DJ_Constants.USER_ID);
        param.put("Token", "" + DJ_Constants.TOKEN);
        param.put("TypeId", "" + DJ_GameRoleInfo.typeId);
        param.put("RoleId", "" + roleInfo.getRoleId());
        param.put("RoleName", "" + roleInfo.getRoleName());
        param.put("RoleLevel", "" + roleInfo.getRoleLevel());
        param.put("ZoneId", "" + roleInfo.getZoneId());
        param.put("ZoneName", "" + roleInfo.getZoneName());
        new DJ_HttpUtils().doPost(activity, DJ_Constants.URL_ROLE_REPORT, param, new UrlRequestCallBack() {
            @Override
            public void urlRequestStart(DJ_CallBackResult result) {
            }

            @Override
            public void urlRequestEnd(DJ_CallBackResult result) {
                DJ_ResponseResultVO vo = (DJ_ResponseResultVO) result.obj;
                if (vo.code == 0) {
                    // Success hands over the whole parsed DJ_ResponseResultVO, not just its
                    // message.
                    callback.onSuccess(vo);
                } else {
                    callback.onFailed(vo.code, vo.msg);
                }
            }

            @Override
            public void urlRequestException(DJ_CallBackResult result) {
                // -2 marks a request or parse failure, apart from the server's own codes.
                callback.onFailed(-2, "网络异常，请稍后再试");
            }
        }, new DJ_UserInfoParser());
    }
}

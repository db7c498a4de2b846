/*
 * Reads the app, channel and plan ids and the channel callback address from the config file,
 * opening the file again for each value. Only the callback address has a getter; the other values
 * show up only in toString.
 */
package com.dj.tools.utils;

import android.app.Activity;
import android.content.Context;

import com.dj.tools.manager.DJ_Callback;
import com.dj.tools.manager.DJ_LoginInit;
import com.dj.tools.manager.DJ_Utils;

/**
 * The assets config of this game; read from an activity it also runs the server init.
 */
public class DJ_DataFromAssets {
    private String appId;
    private String channelId;
    private String planId;
    private String channelCallbackUrl;

    public DJ_DataFromAssets(Context context) {
        appId = DJ_Utils.getAppId(context);
        channelId = DJ_Utils.getChannelId(context);
        planId = DJ_Utils.getPlanId(context);
        channelCallbackUrl = DJ_Utils.getConfig(context, "channelCallbackUrl");
        // When built from an activity, it also starts the server init through DJ_LoginInit right
        // away. The callbacks only log, so a failed init does not stop construction, and other
        // contexts skip the init.
        if (context instanceof Activity) {
            new DJ_LoginInit((Activity) context, new DJ_Callback() {
                @Override
                public void onSuccess(String msg) {
                    DJ_Log.i("dj初始化:" + msg);
                }

                @Override
                public void onFailed(int code, String msg) {
                    DJ_Log.e("dj初始化失败:" + code + "#" + msg);
                }
            }).Init_Web();
        }
    }

    public String getChannelCallbackUrl() {
        return channelCallbackUrl;
    }

    @Override
    public String toString() {
        return "DJ_DataFromAssets{appId=" + appId + ", channelId=" + channelId + ", planId=" + planId
                + ", channelCallbackUrl=" + channelCallbackUrl + "}";
    }
}

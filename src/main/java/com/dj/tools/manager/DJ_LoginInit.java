/*
 * Prepares device and app identifiers and runs SDK initialization against the server. The
 * constructor at once collects device info into DJ_SimResolve and loads the saved imei. Init_Web
 * then resolves the app id and channel id, with fallbacks, and stores them with the plan id in
 * DJ_Constants. It then posts to DJ_Constants.URL_INIT through DJ_LoginInit_Http and passes the
 * outcome to the DJ_Callback.
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.text.TextUtils;

import com.dj.tools.http.DJ_LoginInit_Http;
import com.dj.tools.utils.DJ_Constants;
import com.dj.tools.utils.DJ_Log;
import com.dj.tools.utils.DJ_SimResolve;

public class DJ_LoginInit {
    private Activity mActivity;
    private DJ_Callback mCallback;
    private String app_id;
    private String imeiStorage;
    private String channelId;

    public DJ_LoginInit(Activity activity, DJ_Callback callback) {
        mActivity = activity;
        mCallback = callback;
        getPhoneInfo();
    }

    /**
     * @description：web端初始化接口
     */
    public void Init_Web() {
        DJ_Log.d("------->dj初始化<--------");
        try {
            // If getAppId returns empty or throws, app_id falls back to "1000"; the channel id
            // below falls back to "100" in the same way.
            String id = DJ_Utils.getAppId(mActivity);
            if (!TextUtils.isEmpty(id)) {
                app_id = id;
                DJ_Log.d("游戏号获取成功---->app_id:" + app_id);
            } else {
                app_id = "1000";
                DJ_Log.d("游戏号获取失败---->app_id:" + app_id);
            }
        } catch (Exception e) {
            app_id = "1000";
            DJ_Log.e("游戏号获取异常---->app_id:" + app_id);
        }
        try {
            String channel_id = DJ_Utils.getChannelId(mActivity);
            if (!TextUtils.isEmpty(channel_id)) {
                channelId = channel_id;
                DJ_Log.d("渠道channelId获取成功---->channelId:" + channelId);
            } else {
                channelId = "100";
                DJ_Log.d("渠道channelId获取失败---->channelId:" + channelId);
            }
        } catch (Exception e) {
            channelId = "100";
            DJ_Log.e("渠道channelId获取异常---->channelId:" + channelId);
        }
        // These globals are written before the request starts; the plan id has no fallback and is
        // stored just as getPlanId returns it.
        DJ_Constants.PLAN_ID = DJ_Utils.getPlanId(mActivity);
        DJ_Constants.APP_ID = app_id;
        DJ_Constants.CHANNEL_ID = channelId;
        new DJ_LoginInit_Http().startWork(mActivity, DJ_Constants.URL_INIT, new DJ_HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                DJ_Log.i("初始化成功");
                mCallback.onSuccess("初始化成功");
            }

            @Override
            public void onFailed(int failedCode, String failedMsg) {
                DJ_Log.i("初始化失败:code" + failedCode+"#msg"+failedMsg);
                mCallback.onFailed(failedCode, failedMsg);
            }
        });
    }

    /**
     * @description：设备信息获取
     */
    public void getPhoneInfo() {
        DJ_SimResolve.getDeviceInfo(mActivity);
        // Read after getDeviceInfo, so the saved imei, or "" when none is saved, replaces any imei
        // that call may have set; a later successful init may change it again.
        DJ_SimResolve.imei=DJ_Utils.getData(mActivity, "dj_imei", "");
        DJ_Log.e("dj_imei存储获取到的信息:"+DJ_SimResolve.imei);
    }
}

/*
 * Posts a device-info init request to a given URL through DJ_HttpUtils, with this object as the
 * request callback and a DJ_UserInfoParser for the response. The request carries type "0" plus SIM
 * operator name, MAC and model from DJ_SimResolve. On a zero response code, it weighs the imei and
 * mobile id returned by the server against those saved locally under "dj_imei" and "dj_mobile". It
 * writes the chosen values into DJ_SimResolve and then reports success. Non-zero codes and request
 * exceptions go to onFailed.
 */
package com.dj.tools.http;

import android.app.Activity;
import android.text.TextUtils;

import com.dj.tools.manager.DJ_HttpCallback;
import com.dj.tools.manager.DJ_Utils;
import com.dj.tools.utils.DJ_CallBackResult;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_Log;
import com.dj.tools.utils.DJ_ResponseResultVO;
import com.dj.tools.utils.DJ_SimResolve;
import com.dj.tools.utils.DJ_UserInfoParser;
import com.dj.tools.utils.UrlRequestCallBack;

import java.util.Map;

/**
 * @description： Android SDK 登陆初始化接口
 */
public class DJ_LoginInit_Http implements UrlRequestCallBack {

    /**
     * Set by urlRequestStart and cleared by urlRequestEnd or urlRequestException; while it is
     * true, startWork does nothing.
     */
    public boolean isRunning = false;
    private DJ_HttpUtils mHttpUtils;
    private Activity                mActivity;
    private DJ_HttpCallback httpCallback;
    /**
     * The Storage fields hold locally saved values and the Web fields hold server values;
     * initDJDevice chooses between each pair.
     */
    private String mobileStorage="";
    private String mobileWeb="";
    private String imeiStorage="";
    private String imeiWeb="";

    public DJ_LoginInit_Http() {
        mHttpUtils = new DJ_HttpUtils();
    }

    /**
     * 接口开始调用
     *
     * @param activity
     * @param url
     * @param httpCallback
     */
    public void startWork(Activity activity, String url, DJ_HttpCallback httpCallback) {
        if (!isRunning) {
            this.httpCallback = httpCallback;
            mActivity = activity;
            DJ_UserInfoParser login_init_parser = new DJ_UserInfoParser();
            // Base parameters come from DJ_HttpUtils.getHttpInfo(), and the four entries below are
            // added to that map.
            Map<String, String> param = DJ_HttpUtils.getHttpInfo();
            param.put("Type","0");
            param.put("SimOperatorName", DJ_SimResolve.spType);
            param.put("Mac", DJ_SimResolve.macAddress);
            param.put("Model", DJ_SimResolve.model);
            // The outcome arrives through the UrlRequestCallBack methods of this object, which use
            // httpCallback and mActivity, so both are assigned before posting.
            mHttpUtils.doPost(activity, url, param, this, login_init_parser);
        }
    }

    @Override
    public void urlRequestStart(DJ_CallBackResult result) {
        isRunning = true;
    }

    @Override
    public void urlRequestEnd(DJ_CallBackResult result) {
        DJ_Log.d("result:" + result.toString());
        isRunning = false;
        if (result != null && result.obj != null) {
            DJ_ResponseResultVO mResponseResultVO = (DJ_ResponseResultVO) result.obj;
            // Any non-zero code is a failure; the server's code and message are passed on
            // unchanged and onSuccess is not called.
            if (mResponseResultVO.code != 0) {
                //登陆失败
                httpCallback.onFailed(mResponseResultVO.code, mResponseResultVO.msg);
            } else {
                try {
                    imeiWeb=mResponseResultVO.imei;
                }catch (Exception e){
                    DJ_Log.e("imei号返回异常:"+e.toString());
                }
                try {
                    mobileWeb=mResponseResultVO.mobileId;
                }catch (Exception e){
                    DJ_Log.e("mobile:返回异常:"+e.toString());
                }
                try {
                    // If reading storage throws, the storage fields keep their earlier values
                    // (initially empty) and initDJDevice still runs.
                    mobileStorage = DJ_Utils.getData(mActivity, "dj_mobile", "");
                    imeiStorage= DJ_Utils.getData(mActivity, "dj_imei", "");
                }catch (Exception e){
                    e.printStackTrace();
                    DJ_Log.e("dj设备信息(存储)获取失败:"+e.toString());
                }
                initDJDevice();
                DJ_Log.d("dj_imeiWeb:" + imeiWeb+"#"+"dj_mobileWeb:"+mobileWeb);
                DJ_Log.d("dj_imeiStorage:" + imeiStorage+"#"+"dj_mobileStorage:"+mobileStorage);
                // Called only after DJ_SimResolve is updated, with the parsed response object's
                // toString().
                httpCallback.onSuccess(result.obj.toString());
            }
            DJ_Log.d("result:" + result.obj.toString());
        }
    }

    @Override
    public void urlRequestException(DJ_CallBackResult result) {
        isRunning = false;
        //添加异常日志
        DJ_Log.e("urlRequestException:" + result.url + "," + result.param + "," + result.backString);
        // Every request exception is reported with the fixed code -2 and the same message,
        // whatever its cause.
        httpCallback.onFailed(-2, "初始化请求异常");
    }

    /**
     * 设备信息初始化
     */
    private void initDJDevice(){
            // For imei the stored value wins, and the server value is used and saved only when
            // nothing is stored. For example, stored "A" and server "B" gives imei "A". If both
            // are empty, DJ_SimResolve.imei is left as it was.
            if (!TextUtils.isEmpty(imeiStorage)) {
                DJ_SimResolve.imei = imeiStorage;
            }else {
                if (!TextUtils.isEmpty(imeiWeb)){
                    DJ_Utils.storageData(mActivity, "dj_imei", imeiWeb);
                    DJ_SimResolve.imei = imeiWeb;
                }
            }
            // For mobile id the order is reversed: a non-empty server value wins and overwrites
            // storage, and the stored value is used only when the server sends an empty one. For
            // example, stored "A" and server "B" gives "B", and storage becomes "B".
            if(!TextUtils.isEmpty(mobileWeb)){
                DJ_Utils.storageData(mActivity, "dj_mobile",mobileWeb);
                DJ_SimResolve.mobile_id = mobileWeb;
            }else {
                if(!TextUtils.isEmpty(mobileStorage)){
                    DJ_SimResolve.mobile_id = mobileStorage;
                }
            }
    }
}

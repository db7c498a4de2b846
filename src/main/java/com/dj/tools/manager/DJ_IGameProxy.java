/*
 * Entry points the game calls: user listener, role data, login, logout, pay, exit, init, and the
 * Android lifecycle and result callbacks, each taking the activity where the channel needs it.
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.Map;

public interface DJ_IGameProxy {
    void setUserListener(Activity activity, DJ_UserListener listener);
    /**
     * Role data arrives here as a string map, while DJ_UserManager.setRoleData takes a
     * DJ_GameRoleInfo; DJ_GameRoleInfo.getRoleInfo converts one into the other.
     */
    void setRoleData(Activity activity, Map<String, String> roleInfo);
    void exit(Activity activity, DJ_ExitCallback callback);
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
    void onDestroy(Activity activity);
    void onNewIntent(Intent intent);
    void onPause(Activity activity);
    void onResume(Activity activity);
    void onRestart(Activity activity);
    void onStart(Activity activity);
    void onStop(Activity activity);
    void onCreate(Bundle savedInstanceState);
    void login(Activity activity, DJ_LoginCallBack callBack);
    void logout(Activity activity, Object object);
    void startPay(Activity activity, DJ_PayParams payParams, DJ_PayCallBack payCallBack);
    /**
     * Two init forms, with and without a callback for when initialisation finishes.
     */
    void appInit(Activity activity, boolean state);
    void appInit(Activity activity, boolean state, DJ_InitCallback initCallback);
    void onConfigurationChanged(Configuration newConfig);
    void onSaveInstanceState(Bundle outState);
    void onRestoreInstanceState(Bundle savedInstanceState);
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}

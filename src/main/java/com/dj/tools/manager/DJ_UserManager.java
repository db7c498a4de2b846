/*
 * Operations a channel implements for users and payment: listener, role data, login, logout, pay
 * and exit, each given the current activity.
 */
package com.dj.tools.manager;

import android.app.Activity;

public interface DJ_UserManager {
    void setUserListener(Activity activity, DJ_UserListener listener);
    void setRoleData(Activity activity, DJ_GameRoleInfo gameRoleInfo);
    void doLogin(Activity activity, DJ_LoginCallBack loginCallBack);
    void doLogout(Activity activity, Object object);
    void doPay(Activity activity, DJ_PayParams payParams, DJ_PayCallBack payCallBack);
    void doExit(Activity activity, DJ_ExitCallback exitCallback);
}

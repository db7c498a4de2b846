/*
 * Forwards game-side SDK calls to two delegates. Account and payment actions (user listener, role
 * data, login, logout, pay, exit) go to the DJ_UserManager given through setUserManager. Activity
 * lifecycle, permission and init calls go to the DJ_ActivityStub given to the constructor. Each
 * method checks its delegate for null first and only logs when it is missing, so calls made before
 * setUserManager, or on an instance built with the no-argument constructor, are dropped without an
 * error. Role data, login, logout, pay and exit run on the activity's UI thread.
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;

import com.dj.tools.http.DJ_RoleReport_Http;
import com.dj.tools.utils.DJ_DataFromAssets;
import com.dj.tools.utils.DJ_HttpUtils;
import com.dj.tools.utils.DJ_Log;
import com.dj.tools.utils.DJ_SimResolve;

import java.util.Map;

public class DJ_CommonGameProxy implements DJ_IGameProxy {

    /**
     * Only this constructor sets the stub; with the other one, every lifecycle and init method
     * just logs.
     */
    public DJ_CommonGameProxy(DJ_ActivityStub activityStub) {
        stub = activityStub;
    }

    public DJ_CommonGameProxy() {
    }

    private DJ_ActivityStub stub;

    public void setUserManager(DJ_UserManager userManager) {
        DJ_Log.d("已经读取渠道主控制文件成功，当前读取文件=" + userManager);
        this.userManager = userManager;
    }

    /**
     * Package-private, so code in the same package can read or set it without setUserManager.
     */
    DJ_UserManager      userManager;
    /**
     * Starts empty and is replaced on each setRoleData call by what getRoleInfo builds from the
     * given map.
     */
    DJ_GameRoleInfo     gameRoleInfo    = new DJ_GameRoleInfo();
    private DJ_InitCallback mInitCallback;

    @Override
    public void setUserListener(final Activity paramActivity, DJ_UserListener mUserListener) {
        if (userManager != null) {
            try {
                // Any exception from the delegate is caught and dropped here, so the caller is not
                // told that registration failed.
                userManager.setUserListener(paramActivity, mUserListener);
            } catch (Exception e) {
            }
        } else {
            DJ_Log.d("userManager为null--->setUserListener");
        }
    }

    @Override
    public void setRoleData(final Activity activity, final Map<String, String> roleInfo) {
        if (userManager != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The new role info is stored before the delegate call, so userManager and the
                    // server report get the same object.
                    gameRoleInfo = gameRoleInfo.getRoleInfo(roleInfo);
                    DJ_Log.d("gameRoleInfo:" + gameRoleInfo.toString());
                      userManager.setRoleData(activity, gameRoleInfo);
                    // A new report request is made on each call; its result is only logged and is
                    // not passed back to the game.
                    new DJ_RoleReport_Http(gameRoleInfo).startWork(activity, new DJ_HttpCallback() {
                        @Override
                        public void onSuccess(Object object) {
                            DJ_Log.i("角色信息上报成功");
                        }

                        @Override
                        public void onFailed(int failedCode, String failedMsg) {
                            DJ_Log.e("角色信息上报失败--->code:" + failedCode + "# msg:" + failedMsg);
                        }
                    });
                }
            });
        } else {
            DJ_Log.d("userManager为null--->setExtData");
        }
    }

    @Override
    public void exit(final Activity activity, final DJ_ExitCallback paramExitCallback) {
        if (userManager != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    userManager.doExit(activity, paramExitCallback);
                }
            });
        } else {
            DJ_Log.d("userManager为null--->exit");
        }
    }

    @Override
    public void onActivityResult(Activity paramActivity,
                                 int requestCode,
                                 int resultCode,
                                 Intent paramIntent) {
        if (stub != null) {
            stub.onActivityResult(paramActivity, requestCode, resultCode, paramIntent);
        } else {
            DJ_Log.d("stub为null--->onCreate");
        }
    }

    @Override
    public void onDestroy(Activity paramActivity) {
        if (stub != null) {
            // HTTP cleanup runs before the stub's onDestroy, and only when a stub exists.
            DJ_HttpUtils.onDestroy(paramActivity);
            stub.onDestroy(paramActivity);
        } else {
            DJ_Log.d("stub为null--->onDestroy");
        }
    }

    @Override
    public void onNewIntent(Intent paramIntent) {
        if (stub != null) {
            stub.onNewIntent(paramIntent);
        } else {
            DJ_Log.d("stub为null--->onCreate");
        }
    }

    @Override
    public void onPause(Activity paramActivity) {
        if (stub != null) {
            stub.onPause(paramActivity);
        } else {
            DJ_Log.d("stub为null--->onPause");
        }
    }

    @Override
    public void onResume(Activity paramActivity) {
        if (stub != null) {
            stub.onResume(paramActivity);
        } else {
            DJ_Log.d("stub为null--->onResume");
        }
    }

    @Override
    public void onRestart(Activity paramActivity) {
        if (stub != null) {
            stub.onRestart(paramActivity);
        } else {
            DJ_Log.d("stub为null--->onRestart");
        }
    }

    @Override
    public void onStart(Activity paramActivity) {
        if (stub != null) {
            stub.onStart(paramActivity);
        } else {
            DJ_Log.d("stub为null--->onStop");
        }
    }

    @Override
    public void onStop(Activity paramActivity) {
        if (stub != null) {
            stub.onStop(paramActivity);
        } else {
            DJ_Log.d("stub为null--->onStop");
        }
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        if (stub != null) {
            stub.onCreate(paramBundle);
        } else {
            DJ_Log.d("stub为null--->onCreate");
        }
    }

    @Override
    public void login(final Activity activity, final DJ_LoginCallBack loginCallBack) {
        if (userManager != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When mobile_id is empty or "0", a DJ_DataFromAssets is built for the
                    // activity inside this log call before login goes ahead.
                    if(TextUtils.isEmpty(DJ_SimResolve.mobile_id)||"0".equals(DJ_SimResolve.mobile_id)){
                        DJ_Log.d("ReInit,dataFromAssets:"+new DJ_DataFromAssets(activity));
                    }
                    // Login is handed on whether or not the check above matched.
                    userManager.doLogin(activity, loginCallBack);
                }
            });
        } else {
            DJ_Log.d("userManager为null--->login");
        }
    }

    @Override
    public void logout(final Activity activity, final Object paramObject) {
        if (userManager != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    userManager.doLogout(activity, paramObject);
                }
            });
        } else {
            DJ_Log.d("userManager为null--->logout");
        }
    }

    @Override
    public void startPay(final Activity activity, final DJ_PayParams payParams, final DJ_PayCallBack payCallBack) {
        if (userManager != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DJ_Log.i("2");
                    userManager.doPay(activity, payParams, payCallBack);
                }
            });
        } else {
            DJ_Log.d("userManager为null--->startPay");
        }
    }

    @Override
    @Deprecated
    public void appInit(Activity paramActivity, boolean state) {
        DJ_Log.d("------------->appInit");
        if (stub != null) {
            try {
                DJ_Log.d("stub正常--->appInit");
                // This older variant passes a null callback, so no init result comes back to the
                // caller through it.
                stub.appInit(paramActivity, state, null);
            } catch (Exception e) {
                DJ_Log.e("stub异常--->appInit" + e.toString());
            }
        } else {
            DJ_Log.d("stub为null--->appInit");
        }
    }

    @Override
    public void appInit(Activity paramActivity, boolean state, DJ_InitCallback mInitCallback) {
        DJ_Log.d("------------->appInit");
        if (stub != null) {
            try {
                DJ_Log.d("stub正常--->appInit");
                // The callback is saved before delegating. An exception thrown by stub.appInit is
                // caught and logged here and is not passed to the callback.
                this.mInitCallback = mInitCallback;
                stub.appInit(paramActivity, state, mInitCallback);
            } catch (Exception e) {
                DJ_Log.e("stub异常--->appInit" + e.toString());
            }
        } else {
            DJ_Log.d("stub为null--->appInit");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (stub != null) {
            stub.onConfigurationChanged(newConfig);
        } else {
            DJ_Log.d("stub为null--->onConfigurationChanged");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (stub != null) {
            stub.onSaveInstanceState(outState);
        } else {
            DJ_Log.d("stub为null--->onSaveInstanceState");
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (stub != null) {
            stub.onRestoreInstanceState(savedInstanceState);
        } else {
            DJ_Log.d("stub为null--->onRestoreInstanceState");
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity,int requestCode, String[] permissions, int[] grantResults) {
        if (stub != null) {
            // Permission results are passed on unchanged, together with the activity.
            stub.onRequestPermissionsResult(activity,requestCode,permissions,grantResults);
        } else {
            DJ_Log.d("stub为null--->onRequestPermissionsResult");
        }
    }
}

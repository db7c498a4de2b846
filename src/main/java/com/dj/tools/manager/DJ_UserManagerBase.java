/*
 * Abstract, so a channel subclass supplies login, logout, role data, the two abstract steps and
 * the remaining lifecycle hooks. doPay and doExit only forward, which keeps the public interface
 * fixed while each channel writes its own pay and exit.
 */
package com.dj.tools.manager;

import android.app.Activity;
import android.content.res.Configuration;

import com.dj.tools.utils.DJ_Log;

/**
 * Channel base: keeps the game's user listener and hands pay and exit to the channel's own steps.
 */
public abstract class DJ_UserManagerBase implements DJ_UserManager, DJ_ActivityStub {
    private DJ_UserListener userListener;

    @Override
    public void setUserListener(Activity activity, DJ_UserListener listener) {
        userListener = listener;
    }

    /**
     * Null until setUserListener runs; a later listener replaces any earlier one.
     */
    public DJ_UserListener getUserListener() {
        return userListener;
    }

    @Override
    public void doPay(Activity activity, DJ_PayParams payParams, DJ_PayCallBack payCallBack) {
        doStartPay(activity, payParams, payCallBack);
    }

    @Override
    public void doExit(Activity activity, DJ_ExitCallback exitCallback) {
        doExitQuit(activity, exitCallback);
    }

    public abstract void doStartPay(Activity activity, DJ_PayParams payParams, DJ_PayCallBack payCallBack);

    public abstract void doExitQuit(Activity activity, DJ_ExitCallback exitCallback);

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Configuration and permission results are only logged here; a channel that needs them
        // overrides these methods.
        DJ_Log.d("ChannelManager-->onConfigurationChanged");
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        DJ_Log.d("ChannelManager-->onRequestPermissionsResult");
    }
}

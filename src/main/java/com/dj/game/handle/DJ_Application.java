/*
 * Custom Application that, at process start, runs the framework's onCreate and then passes itself
 * to DJ_GameInit.initGameInfo.
 */
package com.dj.game.handle;

import android.app.Application;

import com.dj.tools.manager.DJ_GameInit;

/**
 * @description： 渠道自定义Application
 */
public class DJ_Application extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /**
     * @description：初始化
     */
    private void init(){
        DJ_GameInit.initGameInfo(this);
    }
}

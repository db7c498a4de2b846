/*
 * Must run first. It builds every server address from the "server" setting, then publishes through
 * DJ_GameProxy a proxy around the channel manager singleton, which serves as both its base and its
 * user manager.
 */
package com.dj.tools.manager;

import android.app.Application;

import com.dj.game.handle.JiuYou_ChannelManager;
import com.dj.tools.utils.DJ_Constants;

public class DJ_GameInit {
    public static void initGameInfo(Application application) {
        DJ_Constants.setServer(DJ_Utils.getConfig(application, "server"));
        JiuYou_ChannelManager channelManager = JiuYou_ChannelManager.getInstance();
        DJ_CommonGameProxy proxy = new DJ_CommonGameProxy(channelManager);
        proxy.setUserManager(channelManager);
        DJ_GameProxy.instance = proxy;
    }
}

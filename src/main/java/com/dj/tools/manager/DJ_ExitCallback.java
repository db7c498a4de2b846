/*
 * Two exit outcomes, one for the game's own exit and one for the channel's.
 */
package com.dj.tools.manager;

public interface DJ_ExitCallback {
    void onGameExit();
    void onChannelExit();
}

/*
 * Channel authorization result, or an error code.
 */
package com.dj.tools.manager;

public interface DJ_UserVoListener {
    void onGotAuthorizationCode(DJ_User user);
    void onGotError(int code);
}

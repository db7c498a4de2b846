/*
 * Receives fetched user info together with the isDoLogin flag.
 */
package com.dj.tools.manager;

import com.dj.tools.utils.DJ_UserInfoVo;

public interface DJ_UserInfoListener {
    void onGotUserInfo(DJ_UserInfoVo userInfo, boolean isDoLogin);
}

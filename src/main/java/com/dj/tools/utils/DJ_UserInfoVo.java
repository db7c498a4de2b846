/*
 * User data passed to the request builders: getLoginInfoRequest reads the channel token, and
 * getPayInfoRequest reads the user id and token.
 */
package com.dj.tools.utils;

import android.text.TextUtils;

public class DJ_UserInfoVo {
    private String channelToken;
    private String userId;
    private String token;
    private String channelUserId;
    private String channelUserName;

    public String getChannelToken() { return channelToken; }
    public void setChannelToken(String channelToken) { this.channelToken = channelToken; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getChannelUserId() { return channelUserId; }
    public void setChannelUserId(String channelUserId) { this.channelUserId = channelUserId; }
    public String getChannelUserName() { return channelUserName; }
    public void setChannelUserName(String channelUserName) { this.channelUserName = channelUserName; }

    /**
     * TextUtils.isEmpty counts both null and "" as empty, so userId "12" with token "" is invalid;
     * both must be non-empty.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(token);
    }
}

/*
 * A logged-in user, holding this service's id and token and the channel's id, name and token. The
 * constructor sets every field, and there are no setters. toString leaves out both tokens.
 */
package com.dj.tools.manager;

import com.dj.tools.utils.DJ_Constants;

public class DJ_User {
    private String userId;
    private String token;
    private String channelUserId;
    private String channelUserName;
    private String channelToken;

    public DJ_User(String userId, String token, String channelUserId, String channelUserName, String channelToken) {
        this.userId = userId;
        this.token = token;
        this.channelUserId = channelUserId;
        this.channelUserName = channelUserName;
        this.channelToken = channelToken;
    }

    public String getUserId() { return userId; }
    public String getToken() { return token; }
    public String getChannelUserId() { return channelUserId; }
    public String getChannelUserName() { return channelUserName; }
    public String getChannelToken() { return channelToken; }

    /**
     * Every user gets the same address, read from DJ_Constants at call time, so it is null until
     * setServer has run.
     */
    public String getCheckTokenUrl() {
        return DJ_Constants.URL_CHECK_LOGIN;
    }

    @Override
    public String toString() {
        return "DJ_User{userId=" + userId + ", channelUserId=" + channelUserId + ", channelUserName=" + channelUserName + "}";
    }
}

package com.quicksdk.entity;

/**
 * Stand-in for the channel SDK, which no registry serves: the account a login answers. The
 * stand-in channel's token serves as its channel token and the user name as its platform name.
 */
public class UserInfo {
    private final String uid;
    private final String userName;
    private final String token;

    public UserInfo(String uid, String userName, String token) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
    }

    public String getUID() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public String getChannelToken() {
        return token;
    }

    public String getPlatformUsername() {
        return userName;
    }
}

// Stand-in for the channel SDK's account entity (the real SDK is not available here). The setters
// are for a test or the example, which make the account that they sign in on the stand-in.
package com.quicksdk.entity;

public class UserInfo {
    private String uid, userName, token;

    public String getUID() { return uid; }

    public void setUID(String uid) { this.uid = uid; }

    public String getUserName() { return userName; }

    public void setUserName(String userName) { this.userName = userName; }

    public String getToken() { return token; }

    public void setToken(String token) { this.token = token; }
}

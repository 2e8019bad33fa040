// Stand-in for ShareSDK (not served by any registry): the account a platform has signed in, if any.
package cn.sharesdk.framework;

public class PlatformDb {
    String userId;
    String token;

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}

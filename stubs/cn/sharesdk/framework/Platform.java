// Stand-in for ShareSDK (not served by any registry): a sign-in platform (QQ, Weibo). Sign-in
// services are not rebuilt here: no platform's client app is reachable from this stand-in, so
// isClientValid() is false and authorize() reports an error to the listener.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener platformActionListener;

    Platform(String name) {
        this.name = name;
    }

    public boolean isClientValid() {
        return false;
    }

    /**
     * Does nothing in this stub, unlike ShareSDK, which clears the platform's stored sign-in.
     */
    public void SSOSetting(boolean disable) {
    }

    public void removeAccount(boolean removeCookie) {
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        platformActionListener = listener;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void authorize() {
        if (platformActionListener != null) {
            platformActionListener.onError(this, ACTION_AUTHORIZING,
                    new IllegalStateException(name + " sign-in is not available"));
        }
    }
}

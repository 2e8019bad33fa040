/*
 * Immutable bundle of six request components taken from a Builder. Each builder field is cast to
 * its type, so a mismatched value throws ClassCastException at construction.
 */
package unnamed;

public final class RequestConfig {
    public final ConfigSnapshot sessionInfo;
    public final UserProfile userProfile;
    public final TokenStore tokenStore;
    public final DeviceInfo deviceInfo;
    public final Settings settings;
    public final CacheConfig cacheConfig;

    public RequestConfig(Builder builder) {
        this.sessionInfo = (ConfigSnapshot) builder.sessionInfo;
        this.userProfile = (UserProfile) builder.userProfile;
        this.tokenStore = (TokenStore) builder.tokenStore;
        this.deviceInfo = (DeviceInfo) builder.deviceInfo;
        this.settings = (Settings) builder.settings;
        this.cacheConfig = (CacheConfig) builder.cacheConfig;
    }
}

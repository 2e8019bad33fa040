/*
 * Immutable snapshot of eleven settings, copied field by field from a ConfigBuilder at
 * construction, so later builder reassignments do not reach it. The Boolean and Integer fields are
 * copied as references, so a null in the builder stays null here.
 */
package unnamed;

public final class ConfigSnapshot {
    public final String pkgName;
    public final String versionName;
    public final String deviceId;
    public final String osVersion;
    public final Platform platform;
    public final String locale;
    public final Boolean allowTracking;
    public final Boolean debugEnabled;
    public final Boolean crashReportEnabled;
    public final Integer sampleRate;
    public final Integer retryCount;

    public ConfigSnapshot(ConfigBuilder builder) {
        this.pkgName = builder.pkgName;
        this.versionName = builder.versionName;
        this.deviceId = builder.deviceId;
        this.osVersion = builder.osVersion;
        // Throws ClassCastException if the builder's platform holds something other than a
        // Platform.
        this.platform = (Platform) builder.platform;
        this.locale = builder.locale;
        this.allowTracking = builder.allowTracking;
        this.debugEnabled = builder.debugEnabled;
        this.crashReportEnabled = builder.crashReportEnabled;
        this.sampleRate = builder.sampleRate;
        this.retryCount = builder.retryCount;
    }
}

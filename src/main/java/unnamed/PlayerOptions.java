/*
 * An immutable snapshot of a PlayerOptionsBuilder's eleven settings, copied field by field with no
 * defaults or validation, so any null in the builder stays null here.
 */
package unnamed;

public final class PlayerOptions {
    public final Boolean autoPlay;
    public final DrmConfig drmConfig;
    public final Integer height;
    public final String language;
    public final Boolean looping;
    public final Boolean muted;
    public final String referer;
    public final String title;
    public final String url;
    public final String userAgent;
    public final Integer width;

    public PlayerOptions(PlayerOptionsBuilder builder) {
        Object obj;
        this.title = builder.title;
        this.url = builder.url;
        this.userAgent = builder.userAgent;
        this.referer = builder.referer;
        obj = builder.drmConfig;
        // The cast throws ClassCastException if the builder holds a drmConfig that is not a
        // DrmConfig.
        this.drmConfig = (DrmConfig) obj;
        this.language = builder.language;
        this.autoPlay = builder.autoPlay;
        this.looping = builder.looping;
        this.muted = builder.muted;
        this.width = builder.width;
        this.height = builder.height;
    }
}

/*
 * Snapshots five fields of an ArgsSource into final fields, casting each; a value of another type
 * throws ClassCastException at construction, and tags keeps the source's own array rather than a
 * copy.
 */
package unnamed;

public final class ParsedArgs {
    public final String extra;
    public final String[] tags;
    public final String title;
    public final String summary;
    public final String url;

    public ParsedArgs(final ArgsSource source) {
        this.title = (String) source.title;
        this.url = (String) source.url;
        this.tags = (String[]) source.tags;
        this.summary = (String) source.summary;
        this.extra = (String) source.extra;
    }
}

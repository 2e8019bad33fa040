/*
 * Mutable holder pairing a fixed EventOwner source with a kind, value and timestamp.
 */
package unnamed;

public final class WidgetState {
    public final EventOwner source;
    public int kind;
    public Object value;

    public long timestamp;

    public WidgetState(EventOwner source) {
        this.source = source;
    }
}

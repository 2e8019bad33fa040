/*
 * Abstract base declaring count and timestamp accessors, plus a public mutable count field.
 */
package unnamed;

public abstract class TimedValue {
    public int count;

    public abstract int getCount();

    public abstract long getTimestamp();
}

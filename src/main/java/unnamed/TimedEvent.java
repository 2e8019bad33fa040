/*
 * An EventBase event with an added mutable long time field.
 */
package unnamed;

public final class TimedEvent extends EventBase {
    public long time;
}

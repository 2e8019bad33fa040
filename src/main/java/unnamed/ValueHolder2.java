/*
 * Extends ValueSource with a single getter that returns the held value as an Object.
 */
package unnamed;

public interface ValueHolder2 extends ValueSource {
    Object getValue();
}

/*
 * A concrete TaskHost that declares nothing of its own and inherits all of its behavior.
 */
package unnamed;

public final class EmptyTaskHost extends TaskHost {
}

/*
 * A subclass of StateBase that adds no fields or behavior.
 */
package unnamed;

public final class EmptyStateHolder extends StateBase {
}

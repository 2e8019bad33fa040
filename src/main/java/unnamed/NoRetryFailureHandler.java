/*
 * A node tied to a parent Job whose isRetryable returns false for every cause.
 */
package unnamed;

public final class NoRetryFailureHandler extends ParentActiveNode {
    @Override
    public final boolean isRetryable(Throwable cause) {
        return false;
    }

    public NoRetryFailureHandler(Job parent) {
        super(parent);
    }
}

/*
 * A continuation frame that stores the resumed result and calls back into the suspend function,
 * passing itself.
 */
package unnamed;

public final class SuspendContinuation extends Continuation2 {
    public Object result;
    public int label;
    public Throwable exception = null;

    public SuspendContinuation(CoroutineFrame frame) {
        super(frame);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and leaves the lower 31 bits of the state number unchanged.
        label |= Integer.MIN_VALUE;
        return SuspendSuppressionKt.invokeWithSuppressed(null, null, null, this);
    }
}

/*
 * A timeout policy that never expires: setting a deadline or a timeout returns this same object
 * and throwIfReached does nothing.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends TimeoutPolicy {
    @Override // unnamed.TimeoutPolicy
    public final TimeoutPolicy deadlineNanoTime(long j) {
        return this;
    }

    @Override // unnamed.TimeoutPolicy
    public final void throwIfReached() {
    }

    @Override // unnamed.TimeoutPolicy
    public final TimeoutPolicy timeout(long j, TimeUnit unit) {
        // A null unit is rejected here even though its value is otherwise unused.
        Checks.checkParameterNotNull(unit, "unit");
        return this;
    }
}

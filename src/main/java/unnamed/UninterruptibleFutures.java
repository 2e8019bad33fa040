/*
 * Reads the result of a future that must already be complete, without letting a thread
 * interruption abort the read.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public abstract class UninterruptibleFutures {
    public static Object getUninterruptibly(a70 future) throws ExecutionException {
        boolean interrupted = false;
        if (future.isDone()) {
            Object result;
            // An InterruptedException is remembered and get is retried. The interrupt flag is
            // restored before returning or rethrowing, so callers still see the interrupt.
            while (true) {
                try {
                    result = future.get();
                    break;
                } catch (InterruptedException e1) {
                    interrupted = true;
                } catch (Throwable t) {
                    if (interrupted) Thread.currentThread().interrupt();
                    throw t;
                }
            }

            if (interrupted) Thread.currentThread().interrupt();

            return result;
        } else {
            throw new IllegalStateException(ar1.a("Future was expected to be done: %s", future));
        }
    }
}

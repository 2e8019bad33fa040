/*
 * Defers logging a Logger2's payload through Loggers.INSTANCE until call runs, returning what log
 * returns.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RequestCallable implements Callable {
    public final Logger2 request;

    public RequestCallable(Logger2 logEntry) {
        this.request = logEntry;
    }

    @Override
    public final Object call() {
        Logger2 logEntry = this.request;
        // Throws NullPointerException here when the request is null, before the payload is read.
        logEntry.getClass();
        return Loggers.INSTANCE.log(logEntry.payload);
    }

}

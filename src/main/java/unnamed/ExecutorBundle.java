/*
 * An immutable holder that groups an Executor with a Dependency, a Clock2 and a Lifecycle2, stored
 * exactly as passed, without null checks.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBundle {
    public final Dependency config;
    public final Executor executor;
    public final Clock2 scheduler;
    public final Lifecycle2 store;

    public ExecutorBundle(Executor executor, Dependency config, Clock2 scheduler, Lifecycle2 store) {
        this.executor = executor;
        this.config = config;
        this.scheduler = scheduler;
        this.store = store;
    }
}

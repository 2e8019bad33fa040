/*
 * A ThreadFactory that wraps each incoming Runnable in a RunnableWrapper, passing 1, before asking
 * the delegate factory to build the thread.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class ThreadFactoryWrapper implements ThreadFactory {
    public final ThreadFactory delegate;

    public ThreadFactoryWrapper(ThreadFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Thread newThread(Runnable r) {
        RunnableWrapper x = new RunnableWrapper(r, 1);
        return this.delegate.newThread(x);
    }
}

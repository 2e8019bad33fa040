/*
 * Schedules a Callable onto an Executor through the shared ThreadGuard queue and returns a
 * TaskCompletion for the caller to observe. submit refuses work while activeCount is zero or
 * below. If the caller's token is already canceled, it returns at once. Otherwise it links a
 * TaskRunnable and a TaskExecutor to one CompletionSource and enqueues them.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class CancellableTask {
    public final AtomicInteger activeCount = new AtomicInteger(0);
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final ThreadGuard taskQueue = new ThreadGuard();

    public final TaskCompletion submit(Executor executor, Callable callable, CancelToken token) {
        if (activeCount.get() <= 0) {
            throw new IllegalStateException();
        }
        // An already-canceled token gets back a new, already-canceled completion, so no work
        // reaches the queue.
        if (((TaskCompletion) token.task).isCanceled()) {
            TaskCompletion taskCompletion = new TaskCompletion();
            taskCompletion.cancel();
            return taskCompletion;
        }
        TaskConverter converter = new TaskConverter(1);
        CompletionSource source = new CompletionSource((CancelToken) converter.token);
        TaskExecutor taskExecutor = new TaskExecutor(executor, token, converter, source);
        TaskRunnable taskRunnable = new TaskRunnable(this, token, converter, callable, source);
        this.taskQueue.enqueue(taskRunnable, taskExecutor);
        return source.task;
    }
}

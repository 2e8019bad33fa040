/*
 * Runs submitted tasks one at a time, in submission order, on ThreadManager.executor. execute
 * queues a wrapped task and starts it only when no task is active, and scheduleNext takes the next
 * queued one. Both methods are synchronized on this object, so the queue and active change
 * together.
 */
package unnamed;

import java.util.LinkedList;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {

    public final LinkedList tasks = new LinkedList();
    public Runnable active;

    /**
     * Sets active to null when the queue is empty, which lets the next execute start work at once.
     */
    public final synchronized void scheduleNext() {
        this.active = (Runnable) this.tasks.poll();
        Runnable runnable = this.active;
        if (runnable != null) {
            ThreadManager.executor.execute(runnable);
        }
    }

    @Override
    public final synchronized void execute(Runnable runnable) {

        this.tasks.offer(new TaskRunnable(this, runnable, 12, false));

        if (this.active == null) {
            scheduleNext();
        }
    }
}

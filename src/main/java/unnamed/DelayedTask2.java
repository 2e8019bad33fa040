/*
 * A delayed queue entry that, when run, resumes its owning continuation on the given task loop.
 */
package unnamed;

public final class DelayedTask2 extends DelayedTaskBase {
    public final PendingContinuation owner;
    public final TaskLoop task;

    public DelayedTask2(TaskLoop task, long time, PendingContinuation owner) {
        this.task = task;
        this.time = time;
        this.index = -1;
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.resumeOn(this.task);
    }

    @Override
    public final String toString() {
        // Appends the owner's text to the base description.
        return super.toString() + this.owner;
    }
}

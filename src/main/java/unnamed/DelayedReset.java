/*
 * Runnable that moves a PendingFuture's value into a Container, but only if the container still
 * points at this task, then completes it.
 */
package unnamed;

public final class DelayedReset implements Runnable {
    public final Container target;
    public final PendingFuture source;

    public DelayedReset(Container container, PendingFuture pendingFuture) {
        this.target = container;
        this.source = pendingFuture;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.target.value == this) {
            Object value = Sync.valueOf(this.source);
            Container container = this.target;
            // The compare-and-set fails if another thread replaced the value after the identity
            // check, and then completion is skipped.
            if (Sync.helper.compareAndSetValue(container, this, value)) {
                Sync.complete(container, false);
            }
        }
    }
}

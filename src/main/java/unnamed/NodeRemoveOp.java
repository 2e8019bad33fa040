/*
 * Atomic descriptor that, while installed in a linked node's next field, swaps that field to the
 * anchor node on success or to the stored next node on failure. prepare permits the change only
 * while the owning operation's state is still the sentinel.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class NodeRemoveOp extends AtomicOperation {
    public final JobStateOwner operation;

    public final ActiveStateProvider sentinel;

    public final AbstractJobNode anchorNode;

    public ListNode nextNode;

    public NodeRemoveOp(AbstractJobNode anchorNode, JobStateOwner operation, ActiveStateProvider sentinel) {
        this.operation = operation;
        this.sentinel = sentinel;
        this.anchorNode = anchorNode;
    }

    @Override
    public final void complete(Object affected, Object failure) {
        LinkedNode affectedNode = (LinkedNode) affected;
        // A null failure means the operation succeeded.
        boolean isAfter = failure == null;
        LinkedNode update = isAfter ? this.anchorNode : this.nextNode;
        if (update != null) {
            AtomicReferenceFieldUpdater updater = LinkedNode.nextUpdater;
            // The CAS only replaces this descriptor. If another thread has already put a different
            // value in the field, the loop returns and leaves it alone.
            while (!updater.compareAndSet(affectedNode, this, update)) {
                if (updater.get(affectedNode) != this) {
                    return;
                }
            }
            // After success the anchor finishes linking the next node, and checkNotNull fails if
            // nextNode was never set.
            if (isAfter) {
                ListNode next = this.nextNode;
                Intrinsics.checkNotNull(next);
                update.finishAdd(next);
            }
        }
    }

    @Override
    public final MarkerSymbol prepare(Object affected) {
        // Returning null lets the operation proceed. Any other state yields the false-condition
        // marker instead.
        if (this.operation.getState() == this.sentinel) {
            return null;
        }
        return ConditionMarkers.CONDITION_FALSE;
    }
}

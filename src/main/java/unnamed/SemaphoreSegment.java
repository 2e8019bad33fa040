/*
 * One segment in a chain of slot arrays, each holding SemaphoreConstants.SEGMENT_SIZE atomic
 * slots. Cancelling a slot writes the CANCELLED marker into it and then calls the base class's
 * onSlotCleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends SegmentBase {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int getMaxSlots() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, ExecutionContext context) {
        Symbol symbol = SemaphoreConstants.CANCELLED;
        // The slot is marked before onSlotCleaned runs; the context argument is not used.
        this.slots.set(index, symbol);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + "]";
    }
}

/*
 * Phantom reference to a TrackedObject, registered with the given ReferenceQueue. It carries the
 * shared pending set and always uses ReferenceMarker.DEFAULT as its marker.
 */
package unnamed;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference {
    public final ReferenceMarker marker;
    public final Set pending;

    public CleanupReference(TrackedObject referent, ReferenceQueue queue, Set pending) {
        super(referent, queue);
        ReferenceMarker marker = ReferenceMarker.DEFAULT;
        this.pending = pending;
        this.marker = marker;
    }
}

/*
 * Base for a pending request owned by a ConnectionManager. It keeps the request id and extras,
 * starts enabled and unfinished, and leaves readiness checks and failure handling to subclasses.
 * invalidate clears isEnabled under the operation's own lock, and unregister also removes the
 * operation from the owner's pendingOperations under that collection's lock.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public abstract class ConnectionOperation {
    public final int requestId;
    public final Bundle extras;
    public final ConnectionManager ownerRef;
    public final ConnectionManager owner;
    /**
     * Starts as TRUE and becomes null once invalidate runs.
     */
    public Boolean isEnabled;
    public boolean finished;

    public ConnectionOperation(ConnectionManager manager, int requestId, Bundle extras) {
        this.ownerRef = manager;
        this.owner = manager;
        this.isEnabled = Boolean.TRUE;
        this.finished = false;
        this.requestId = requestId;
        this.extras = extras;
    }

    public abstract boolean checkReady();

    public abstract void onFailure(ConnectionResult connectionResult);

    public final void invalidate() {
        synchronized (this) {
            this.isEnabled = null;
        }
    }

    // Invalidates this operation and drops it from the owner's pending set
    public final void unregister() {
        invalidate();
        synchronized (this.owner.pendingOperations) {
            this.owner.pendingOperations.remove(this);
        }
    }
}

/*
 * Immutable holder that bundles an Android Context with a primary and a secondary Store, all fixed
 * when it is constructed.
 */
package unnamed;

import android.content.Context;

public final class AppComponents {
    public final Context context;
    public final Store primaryStore;
    public final Store secondaryStore;

    public AppComponents(final Context context, final Store primaryStore, final Store secondaryStore) {
        this.context = context;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
    }
}

package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Holds several AdEventListener instances and dispatches each AdEvent to every one of them,
 * in insertion order.
 */
public final class CompositeAdListener implements AdEventListener {

    /**
     * Starts with one AdLoader. The list is public and mutable, so more listeners can be added.
     */
    public final ArrayList<AdEventListener> listeners = new ArrayList<>();

    public CompositeAdListener(Context ctx, AdSettings settings) {
        listeners.add(new AdLoader(ctx, settings));
    }

    @Override
    public final void onResult(AdEvent event) {
        // An exception from one listener stops delivery to the rest.
        for (AdEventListener l : listeners) {
            l.onResult(event);
        }
    }
}

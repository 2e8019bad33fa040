/*
 * Casts any object to OutcomeReceiver; an object that is not a receiver throws ClassCastException.
 */
package unnamed;

import android.os.OutcomeReceiver;

public abstract class OutcomeReceiverUtils {

    public static OutcomeReceiver toOutcomeReceiver(Object $this$toOutcomeReceiver) {
        return (OutcomeReceiver) $this$toOutcomeReceiver;
    }
}

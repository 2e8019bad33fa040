/*
 * Frees subscriber slots under this object's lock: lowers the count, clears the slot's state and
 * restarts the index once none remain.
 */
package unnamed

internal abstract class AbstractSharedFlow<S : Slot> {

    protected var slots: Array<S?>? = null
        private set
    protected var subscriberCount = 0
        private set
    private var nextIndex = 0

    protected fun freeSlot(slot: StateSlot) = synchronized(this) {
        subscriberCount--
        if (subscriberCount == 0) nextIndex = 0
        StateSlot.stateUpdater.set(slot, null)
    }
}

/*
 * Implements AtomicHelper's compare-and-set operations under the monitor of the Sync object. Each
 * cas method compares a field by reference identity and writes the new value only on a match. The
 * clear methods swap a field to its NULL sentinel and return the old value. putNext and putThread
 * write Waiter fields without taking any lock.
 */
package unnamed;

public final class CasAtomicHelper extends AtomicHelper {
    @Override
    public final boolean casNode(Sync sync, Node node, Node node2) {
        synchronized (sync) {
            if (sync.head != node) {
                return false;
            }
            sync.head = node2;
            return true;
        }
    }

    @Override
    public final boolean casValue(Sync sync, Object obj, Object obj2) {
        synchronized (sync) {
            if (sync.value != obj) {
                return false;
            }
            sync.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean casWaiter(Sync sync, Waiter waiter, Waiter waiter2) {
        synchronized (sync) {
            if (sync.tail != waiter) {
                return false;
            }
            sync.tail = waiter2;
            return true;
        }
    }

    @Override
    public final Node clearNodes(Sync sync) {
        // Returns the previous head, which is Node.NULL when already cleared; the write is skipped
        // in that case.
        Node node;
        Node node2 = Node.NULL;
        synchronized (sync) {
            node = sync.head;
            if (node != node2) {
                sync.head = node2;
            }
        }
        return node;
    }

    @Override
    public final Waiter clearWaiters(Sync sync) {
        Waiter waiter;
        Waiter waiter2 = Waiter.NULL;
        synchronized (sync) {
            waiter = sync.tail;
            if (waiter != waiter2) {
                sync.tail = waiter2;
            }
        }
        return waiter;
    }

    @Override
    public final void putNext(Waiter waiter, Waiter waiter2) {
        waiter.next = waiter2;
    }

    @Override
    public final void putThread(Waiter waiter, Thread thread) {
        waiter.thread = thread;
    }
}

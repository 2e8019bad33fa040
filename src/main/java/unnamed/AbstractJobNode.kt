/*
 * Base for listener nodes that a job holds either as its sole state or inside a lock-free linked
 * list, and that remove themselves through dispose. dispose reads the job state in a retry loop.
 * If the state is this node, it is swapped for an empty marker by compare-and-set. If it is an
 * AdConfig with a session, this node's next link is replaced by a removed marker, and any other
 * state ends the call. job must be set before dispose, getParent or toString runs.
 */
package unnamed

abstract class AbstractJobNode : ListNode(), vl, AdConfig, PangolinAdCallback  {
    /**
     * Assigned by the owner after construction; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: JobImpl

    final override fun getSession(): vb0? = null
    final override fun dispose() {
        val job = this.job
        while (true) {
            val state = job.getState()
            if (state !is AbstractJobNode) {
                if (state is AdConfig && state.getSession() != null) {
                    // Unlinks this node from its list.
                    while (true) {
                        val next = this.getNext()
                        if (next is RemovedNode) {
                            next.a
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as ListNode
                        val removedUpdater = ListNode.c
                        // The marker is cached on the next node and reused, so repeated attempts
                        // share one RemovedNode instance.
                        var removed = removedUpdater.get(nextNode) as RemovedNode?
                        if (removed == null) {
                            removed = RemovedNode(nextNode)
                            removedUpdater.lazySet(nextNode, removed)
                        }
                        val nextUpdater = ListNode.a
                        do {
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.c()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            if (state !== this) {
                return
            }
            val emptyState = JobStates.emptyMarker
            val stateUpdater = JobImpl.a
            // A failed compare-and-set falls back to the outer loop only when the state really
            // changed, which then re-reads it.
            do {
                if (stateUpdater.compareAndSet(job, state, emptyState)) {
                    return
                }
            } while (stateUpdater.get(job) === state)
        }
    }

    open fun getParent(): x20 = this.job

    final override fun isActive(): Boolean = true
    final override fun toString(): String {
        return this.javaClass.getSimpleName() + "@" + dj.a(this) + "[job@" + dj.a(
            this.job
        ) + "]"
    }

    abstract fun onCancelled(throwable: Throwable?): Unit
}

/*
 * Holds one current value that many collectors can watch, with each collector given a slot in a
 * shared array managed under this object's lock. A null value is stored as the NULL marker.
 * compareAndSetState writes the new value under the lock, then wakes collectors outside the lock
 * by changing each slot's state. A slot's state is null when free, NONE when idle, PENDING when a
 * new value is waiting, or the suspended collector's continuation. An odd sequence means a
 * notification pass is running, so a concurrent writer only bumps sequence by 2 and leaves that
 * pass to loop again.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume

/**
 * 与SharedFlow使用同一组Slot实现的StateFlow
 */
class StateHolder(initialValue: Any?) : AbstractSharedFlow<StateFlowSlot>(), MutableStateFlow<Any?>, Flow<Any?>,
    FusibleFlow<Any?> {

    companion object {
        @JvmField
        val stateUpdater: AtomicReferenceFieldUpdater<StateHolder, Any?> = AtomicReferenceFieldUpdater.newUpdater(
            StateHolder::class.java,
            Any::class.java,
            "_state"
        )
    }

    @Volatile
    private var _state: Any?

    init {
        this._state = initialValue
    }

    /**
     * 状态更新计数:为偶数时表示没有正在进行的更新,为奇数时表示正在更新
     */
    @JvmField
    var sequence = 0

    /**
     * Turns the stored NULL marker back into null for readers.
     */
    override val value: Any?
        get() {
            val state = stateUpdater.get(this)
            return if (state === NULL) null else state
        }

    /**
     * 原子操作:更新状态机的状态为新状态
     */
    fun compareAndSetState(expect: Any?, update: Any?): Boolean {
        var curSequence: Int
        var curSlots: Array<StateFlowSlot?>?
        synchronized(this) {
            val oldState = stateUpdater.get(this)
            // 若expect不为null,上述stateUpdater.get(this)获取的旧的状态机状态需与expect相等
            if (expect != null && oldState != expect) return false
            // 若状态不变则直接返回true
            if (oldState == update) return true

            stateUpdater.set(this, update)

            curSequence = sequence
            if (curSequence and 1 == 0) { // 偶数:当前没有正在进行的更新
                curSequence++
                sequence = curSequence // 变为奇数
            } else { // 已有更新在进行,修改sequence通知它后返回
                // Example: a pass running at 1 is bumped to 3, so its check at the end sees 3 != 1
                // and does one more pass.
                sequence = curSequence + 2
                return true
            }
            // The slot array is copied out under the lock so that waking happens without holding
            // it.
            curSlots = this.slots
        }

        // 通知所有收集者,直到期间没有新的更新为止
        while (true) {
            curSlots?.forEach { slot ->
                if (slot != null) {
                    // 唤醒挂起的收集者,或将其标记为待处理
                    while (true) {
                        val state = StateFlowSlot.a.get(slot)
                        // A free slot, or one already marked PENDING, needs nothing.
                        if (state == null || state === PENDING) break
                        if (state === NONE) {
                            // An idle collector is marked so its next check finds a value waiting
                            // instead of suspending.
                            if (StateFlowSlot.a.compareAndSet(slot, state, PENDING)) break
                        } else if (StateFlowSlot.a.compareAndSet(slot, state, NONE)) {
                            (state as CancellableContinuationImpl<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }
            synchronized(this) {
                // The loop ends only when no writer bumped sequence during the pass.
                if (sequence == curSequence) { // nothing changed, we are done
                    sequence = curSequence + 1 // make sequence even again
                    return true
                }
                // reread everything
                curSequence = sequence
                curSlots = slots
            }
        }
    }

    override fun fuse(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): Flow<Any?> =
        fuseStateFlow(context, capacity, onBufferOverflow)

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val slot = allocateSlot()
        try {
            val collectorJob = coroutineContext[Job]
            // Until the first emit, oldState is null, so the current value goes out at once.
            var oldState: Any? = null // 上次发出的状态,null表示尚未发出
            // The loop is arranged so that it starts delivering current value without waiting first
            while (true) {
                val newState = stateUpdater.get(this@StateHolder)
                if (collectorJob != null && !collectorJob.isActive) {
                    throw collectorJob.getCancellationException()
                }
                // Conflate value emissions using equality
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === NULL) null else newState)
                    oldState = newState
                }
                // 期间已有新值则直接继续,否则挂起等待下一个值
                if (StateFlowSlot.a.getAndSet(slot, NONE)!! === PENDING) continue
                suspendCancellableCoroutine<Unit> {
                    while (true) {
                        // The continuation is installed only while the slot is still NONE.
                        if (StateFlowSlot.a.compareAndSet(slot, NONE, it)) return@suspendCancellableCoroutine
                        // A writer changed the slot between the CAS and this read, so the
                        // collector resumes at once rather than missing the value.
                        if (StateFlowSlot.a.get(slot) !== NONE) {
                            it.resume(Unit)
                            return@suspendCancellableCoroutine
                        }
                    }
                }
            }
        } finally {
            // The slot is released even when emit throws or the job is cancelled.
            freeSlot(slot)
        }
    }

    /**
     * Finds a free slot by scanning round-robin from nextIndex. The array starts at 2 entries and
     * doubles once nCollectors reaches its size, so there is always an entry beyond the current
     * count. Example: a third collector grows the array from 2 to 4.
     */
    private fun allocateSlot(): StateFlowSlot {
        synchronized(this) {
            val curSlots = this.slots
            val slots: Array<StateFlowSlot?>
            if (curSlots == null) {
                slots = arrayOfNulls(2)
                this.slots = slots
            } else if (nCollectors >= curSlots.size) {
                slots = curSlots.copyOf(curSlots.size * 2)
                this.slots = slots
            } else slots = curSlots
            var index = nextIndex
            var slot: StateFlowSlot
            while (true) {
                // Slot objects are created lazily the first time an index is reached.
                slot = slots[index] ?: StateFlowSlot().also { slots[index] = it }
                ++index
                if (index >= slots.size) index = 0
                if (StateFlowSlot.a.get(slot) == null) break
            }
            // Marking the slot NONE takes it out of the free set before the lock is released.
            StateFlowSlot.a.set(slot, NONE)
            nextIndex = index
            nCollectors++
            return slot
        }
    }

    override suspend fun emit(value: Any?) {
        // Null is encoded as NULL, and the null expect makes emit an unconditional set.
        compareAndSetState(null, value ?: NULL)
    }

}

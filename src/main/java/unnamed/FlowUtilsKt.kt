package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.CancellationException

/**
 * Creates a flow backed by a buffered channel that suspends the producer when the buffer is full.
 */
fun <T> produceFlow(block: suspend ProducerScope<T>.() -> Unit): AwaitCloseCallbackFlow<T> =
    AwaitCloseCallbackFlow(block, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)

/**
 * Collects this flow into [collector].
 * Returns the exception thrown upstream, or null when collection completes normally.
 * Exceptions thrown by [collector] and the cancellation of the current job are rethrown.
 */
@OptIn(InternalCoroutinesApi::class)
suspend fun <T> Flow<T>.collectSafely(collector: FlowCollector<T>): Throwable? {
    // Records what the downstream collector threw, so the catch below can tell a downstream
    // failure from an upstream one.
    var exception: Throwable? = null
    try {
        collect(object : FlowCollector<T> {

            override suspend fun emit(value: T) {
                try {
                    collector.emit(value)
                } catch (e: Throwable) {
                    exception = e
                    // Rethrown to stop collection; the catch below recognises it by comparing
                    // against exception.
                    throw e
                }
            }
        })
    } catch (e: Throwable) {
        // Check the downstream exception first, then the cancellation of the current job
        if (exception == e) throw e
        // Cancellation of the calling coroutine propagates instead of being returned as an
        // upstream failure.
        val job = coroutineContext[Job]
        if (job != null && job.isCancelled && job.getCancellationException() == e) throw e
        // With no downstream failure, e came from upstream and is returned, not thrown.
        if (exception == null) return e
        // When both sides failed, a cancellation is attached to the downstream exception; any
        // other upstream exception is thrown with the downstream one attached.
        if (e is CancellationException) {
            exception!!.addSuppressed(e)
            throw exception!!
        } else {
            e.addSuppressed(exception!!)
            throw e
        }
    }
    return null
}

suspend fun <T> Flow<T>.first(): T {
    // NullMarker tells an empty flow apart from a flow whose first element is null.
    var result: Any? = NullMarker
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            throw AbortFlowException(this)
        }
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        // Only this collector's abort is swallowed, so an abort belonging to another collector
        // still propagates.
        if (e.owner !== collector) throw e
    }
    @Suppress("UNCHECKED_CAST")
    if (result === NullMarker) {
        throw NoSuchElementException("Expected at least one element")
    } else {
        return result as T
    }
}

suspend fun <T> Flow<T>.last(): T? {
    var result: T? = null
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
        }
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        if (e.owner !== collector) throw e
    }
    // Null both for an empty flow and for a flow whose last element is null.
    return result
}

public fun <T> AwaitCloseCallbackFlow<T>.flowOnContext(context: CoroutineContext): Flow<T> {
    if (context[Job] != null) throw IllegalArgumentException("Flow context cannot contain job in it. Had $context")
    // An empty context leaves the flow unchanged rather than fusing.
    if (context == EmptyCoroutineContext) return this
    return fuse(context = context)
}

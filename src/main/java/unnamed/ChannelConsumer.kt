/*
 * Sends each element received from a channel to a collector and stops early if the collector is a
 * ClosedFailure. When consume is true, the channel is cancelled on failure and gets a(null) after
 * normal completion.
 */
package unnamed

import java.util.concurrent.CancellationException

object ChannelConsumer {
    @JvmStatic
    suspend fun consumeEach(collector: FlowCollectorOut, channel: jg0, consume: Boolean) {
        if (collector is ClosedFailure) throw collector.a
        try {
            val iterator = z9(channel.d)
            while (iterator.b()) {
                val element = iterator.a
                // The slot is reset to ca.p after every read, so reading it without a fresh b()
                // call is an error.
                if (element === ca.p) {
                    throw IllegalStateException("`hasNext()` has not been invoked")
                }
                iterator.a = ca.p
                // A ca.l element marks a closed channel, and its close cause is rethrown.
                if (element === ca.l) {
                    val closeCause = iterator.c.q()
                    mn0.a
                    throw closeCause
                }
                collector.emit(element)
            }
        } catch (e: Throwable) {
            if (consume) {
                // A CancellationException is passed on as is; any other failure is wrapped with
                // the original as cause.
                val cancellationException = if (e is CancellationException?) e else null
                channel.a(cancellationException ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(e) })
            }
            throw e
        }
        if (consume) {
            channel.a(null)
        }
    }
}

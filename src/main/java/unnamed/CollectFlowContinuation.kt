/*
 * Casts the source's flow to nq and passes the collector to its collect.
 */
package unnamed

suspend fun collectFlowContinuation(source: ChannelFlowBase, collector: oq) {
    val flow = source.flow as nq
    flow.collect(collector)
}

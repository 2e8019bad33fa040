/*
 * Suspends while passing one value to the given flow collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

// 发送数据
suspend fun emitValue(flow: FlowCollector<Any?>, value: Any?) {
    flow.emit(value)
}

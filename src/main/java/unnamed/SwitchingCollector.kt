/*
 * Emits differently depending on kind. For kind 0, each value is a Preferences and the entry for
 * the key held in argument is emitted. For kind 1, values are forwarded, and any throwable from
 * downstream is saved into the Ref.ObjectRef in argument before being rethrown. For any other
 * kind, which the second constructor sets to 2, values pass while the predicate holds. The first
 * false throws AbortFlowException carrying this collector.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class SwitchingCollector : FlowCollector<Any?> {
    val kind: Int

    val argument: Any?
    val downstream: FlowCollector<Any?>

    constructor(downstream: FlowCollector<Any?>, argument: Any?, kind: Int) {
        this.kind = kind
        this.downstream = downstream
        this.argument = argument
    }

    constructor(argument: suspend (Any?) -> Boolean, downstream: FlowCollector<*>) {
        kind = 2
        this.argument = argument
        this.downstream = downstream as FlowCollector<Any?>
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val it = value as Preferences
                // An absent key emits null.
                downstream.emit(it[argument as Preferences.Key<Any?>])
            }

            1 -> {
                try {
                    downstream.emit(value)
                } catch (cause: Throwable) {
                    (argument as Ref.ObjectRef<Throwable?>).element = cause
                    throw cause
                }
            }

            else -> if ((argument as suspend (Any?) -> Boolean).invoke(value)) {
                downstream.emit(value)
            } else {
                throw AbortFlowException(this)
            }
        }
    }
}

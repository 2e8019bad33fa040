/*
 * Installs a coroutine context's thread-context elements and later puts them back.
 * threadContextState folds the context into an element count or a single element.
 * updateThreadContext picks its path from that result: nothing when there are no elements, one
 * element directly, or a holder filled by folding over all of them. It returns the saved state.
 * restoreThreadContext must be given exactly that returned value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal fun updateThreadContext(
    context: CoroutineContext,
    oldState: Any?
): Any? {
    val oldState1 = oldState ?: threadContextState(context)
    // A zero count means no elements, so the sentinel is returned and restore does nothing.
    if (oldState1 === 0) return NO_THREAD_ELEMENTS
    // A non-Int state is a lone element, which updates itself and returns its own old value.
    if (oldState1 !is Int) {
        return ElementCasts.toThreadContextElement(oldState1).updateThreadContext(context)
    }
    return context.fold(ThreadStateHolder(oldState1, context), ContextFolds.updateState)
}

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any) {
    if (oldState !== NO_THREAD_ELEMENTS) {
        if (oldState is ThreadStateHolder) {
            val state = oldState
            val elements = state.elements
            // The saved elements are walked from last to first, so they unwind like a stack.
            for (i in elements.size - 1 downTo 0) {
                val element = elements[i] ?: throw NullPointerException()
                ElementCasts.toThreadContextElement(element).restoreThreadContext(context, state.values[i])
            }
        } else {
            val element = context.fold<Any?>(null, ContextFolds.findElement)
            if (element == null) {
                throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
            }
            ElementCasts.toThreadContextElement(element).restoreThreadContext(context, oldState)
        }
    }
}

internal fun threadContextState(context: CoroutineContext): Any {
    return context.fold<Any?>(0, ContextFolds.countElements)!!
}

@JvmField
internal val NO_THREAD_ELEMENTS = NamedSymbol("NO_THREAD_ELEMENTS", 8)

/*
 * Lazily iterates a generated sequence: the first value comes from source.initialValue, each later
 * one from source.nextFunction applied to the previous value, and the first null ends it. In
 * nextState, -2 means not started, -1 means compute next, 0 means finished and 1 means a value is
 * ready.
 */
package unnamed

class GeneratorSequenceIterator<T : Any>(val source: GeneratorHolder) : Iterator<T> {
    var nextState: Int = -2
    var nextValue: Any? = null

    fun calcNext() {
        nextValue = when (nextState) {
            -2 -> source.initialValue.invoke()
            else -> source.nextFunction.invoke(nextValue!!)
        }
        nextState = if (nextValue == null) 0 else 1
    }

    override fun next(): T {
        if (nextState < 0) {
            calcNext()
        }

        if (nextState == 0) {
            throw NoSuchElementException()
        } else {
            @Suppress("UNCHECKED_CAST")
            val result = nextValue as T
            nextState = -1
            return result
        }
    }

    override fun hasNext(): Boolean {
        if (nextState < 0) {
            calcNext()
        }
        return nextState == 1
    }
}

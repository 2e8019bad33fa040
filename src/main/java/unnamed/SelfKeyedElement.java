/*
 * A single shared element that is also the key it reports from getKey. Folding applies the
 * operation once, to the initial value and this element, while lookup, key removal and combining
 * are all handed to ContextElementDefaults.
 */
package unnamed;

// A context element that serves as its own key.
public final class SelfKeyedElement implements ContextElement, ContextKey {
    public static final SelfKeyedElement INSTANCE = new SelfKeyedElement();

    @Override // unnamed.CoroutineContext
    public final Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override // unnamed.CoroutineContext
    public final ContextElement get(ContextKey key) {
        return ContextElementDefaults.get(this, key);
    }

    @Override // unnamed.ContextElement
    public final ContextKey getKey() {
        return this;
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext minusKey(ContextKey key) {
        return ContextElementDefaults.minusKey(this, key);
    }

    @Override // unnamed.CoroutineContext
    public final CoroutineContext plus(CoroutineContext context) {
        return ContextElementDefaults.plus(this, context);
    }
}

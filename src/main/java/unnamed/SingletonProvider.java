/*
 * Wraps another provider so that its get succeeds at most once, caching the value and returning it
 * on every later call from any thread.
 */
package unnamed;

public final class SingletonProvider implements Provider2 {
    /**
     * A sentinel compared by identity, so a provider that returns null still has its result
     * cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider2 initializer;
    public volatile Object instance = UNINITIALIZED;

    public SingletonProvider(Provider2 provider) {
        this.initializer = provider;
    }

    @Override
    public final Object get() {
        Object obj = this.instance;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            // double-checked initialization; the initializer is dropped once used
            synchronized (this) {
                obj = this.instance;
                if (obj == obj2) {
                    // If the initializer throws, instance stays unset and a later call tries
                    // again.
                    obj = this.initializer.get();
                    this.instance = obj;
                    this.initializer = null;
                }
            }
        }
        return obj;
    }
}

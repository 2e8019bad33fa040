/*
 * Forwards `get` to `delegate`, which must be assigned first.
 */
package unnamed;

public final class LazyDelegate implements Provider2 {
    public volatile Provider2 delegate;

    public ResultHolder initializer;

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}

/*
 * Okio Sink that hands write, flush, close and timeout straight to a wrapped sink, so subclasses
 * can override one call and keep the rest. The wrapped sink is fixed at construction and shared by
 * every call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

import java.io.IOException;

public abstract class ForwardingSink implements Sink {
    /**
     * Non-null once construction succeeds; both accessor methods return this same sink.
     */
    private final Sink delegate;

    public ForwardingSink(Sink delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    public final Sink _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final Sink delegate() {
        return this.delegate;
    }

    @Override
    public void flush() throws IOException {
        this.delegate.flush();
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    /**
     * A subclass Foo wrapping sink s prints as Foo(s), using the runtime class name.
     */
    public String toString() {
        return getClass().getSimpleName() + '(' + this.delegate + ')';
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Only source is checked for null; byteCount is passed on unchecked.
        Intrinsics.checkNotNullParameter(source, "source");
        this.delegate.write(source, byteCount);
    }
}

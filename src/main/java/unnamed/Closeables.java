/*
 * Closes a Closeable that may be null, keeping an earlier failure as the primary exception.
 */
package unnamed;

import kotlin.ExceptionsKt;

import java.io.Closeable;

public abstract class Closeables {
    public static final void closeWithSuppression(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th) {
                    // The close failure is attached to cause as a suppressed exception and
                    // swallowed here instead of replacing cause.
                    ExceptionsKt.addSuppressed(cause, th);
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever close() threw unchanged, including a checked IOException when
            // cause is null, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

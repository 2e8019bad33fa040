/*
 * Stateless shared Callable whose call reads a static field of MobileVisionBase, which can trigger
 * that class's initialization, and always returns null.
 */
package unnamed;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class ModelLoaderCallable implements Callable {

    public static final ModelLoaderCallable INSTANCE = new ModelLoaderCallable();

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ReplyCallback replyCallback = MobileVisionBase.e;
        return null;
    }
}

/*
 * Base for one-shot results. complete hands a value to the stored x90 callback by posting a qb0
 * task to the main-thread Handler, and only the first call does so. Subclasses share a static
 * fixed pool of 8 threads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class CompletableCallback {
    public static final ExecutorService EXECUTOR;
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    public boolean completed;
    public x90 callback;

    static {
        ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(8);
        s10.e(newFixedThreadPool, "newFixedThreadPool(...)");
        EXECUTOR = newFixedThreadPool;
    }

    public CompletableCallback(x90 callback) {
        this.callback = callback;
    }

    public final void complete(Serializable serializable) {
        if (this.completed) {
            return;
        }
        // The flag makes every later call a no-op. Clearing the field drops this object's
        // reference to the callback once it has been handed off.
        this.completed = true;
        x90 pending = this.callback;
        this.callback = null;
        // The callback runs later on the main looper, not on the thread that called complete.
        MAIN_HANDLER.post(new qb0(pending, serializable));
    }
}

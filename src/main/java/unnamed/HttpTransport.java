/*
 * Wraps a Transport with a fixed endpoint name and a MessageEncoder. send encodes the message and
 * wraps any callback before handing both to the transport. request registers a wrapped handler and
 * passes the optional module checker when one was given. One background HandlerThread is created
 * lazily under a lock and shared by every instance for posted tasks. get reuses the same four
 * untyped fields as providers and builds an ExecutorBundle, so each method works only with the
 * constructor that filled the fields with matching types.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class HttpTransport implements Executor2 {
    public static final Object handlerLock = new Object();
    public static HandlerThread backgroundThread;
    public static Handler backgroundHandler;
    /**
     * Each method casts these fields to the types it expects, so the same field holds an encoder
     * for send and a provider for get.
     */
    public Object encoder;
    public Object client;
    public Object options;
    public Object endpoint;

    public HttpTransport() {
    }

    public HttpTransport(Transport transport, String endpoint, MessageEncoder encoder, OptionalModuleChecker checker) {
        client = transport;
        this.endpoint = endpoint;
        this.encoder = encoder;
        options = checker;
    }

    public void request(MessageHandler baseHandler) {
        String endpoint = (String) this.endpoint;
        Transport transport = (Transport) client;
        SdkHelper sdkHelper = null;
        OptionalModuleChecker checker = (OptionalModuleChecker) this.options;
        if (checker != null) {
            // A null handler is passed on as null rather than wrapped.
            transport.setMessageHandler(endpoint, baseHandler != null ? new SdkHelper(2, this, baseHandler) : sdkHelper, checker);
            return;
        }
        transport.setMessageHandler(endpoint, baseHandler != null ? new SdkHelper(2, this, baseHandler) : sdkHelper);
    }

    public void send(Object message, Callback callback) {
        ByteBuffer encodedMessage = ((MessageEncoder) this.encoder).encodeMessage(message);
        TransportCallback baseCallback = null;
        if (callback != null) {
            baseCallback = new TransportCallback(0, this, callback);
        }
        ((Transport) this.client).send((String) this.endpoint, encodedMessage, baseCallback);
    }

    public void postToBackground(NativeBridgeHandler handler) {
        Handler backgroundHandler;
        synchronized (handlerLock) {
            // Checked inside the lock, so two first callers cannot start two threads.
            if (HttpTransport.backgroundHandler == null) {
                backgroundThread = new HandlerThread("HttpThread");
                backgroundThread.start();
                HttpTransport.backgroundHandler = new Handler(backgroundThread.getLooper());
            }
            backgroundHandler = HttpTransport.backgroundHandler;
        }
        // Posts outside the lock, using the handler copied while the lock was held.
        backgroundHandler.post(new TaskRunnable(this, handler, 11, false));
    }

    @Override
    public Object get() {
        // Queries all four providers on each call and builds a new ExecutorBundle every time.
        Executor executor = (Executor) ((Provider) this.endpoint).get();
        Dependency dependency = (Dependency) ((Provider) this.client).get();
        Clock2 clock2 = (Clock2) ((TbsConfigManager) this.encoder).get();
        Lifecycle2 lifecycle2 = (Lifecycle2) ((Provider) this.options).get();
        return new ExecutorBundle(executor, dependency, clock2, lifecycle2);
    }
}

/*
 * A factory whose kind, chosen at construction, decides which client create builds from an options
 * object: 0 yields a Client, 1 an EventLogger, and any other value a ModelClient. Every branch
 * takes the application context and the ExecutorProvider from the AppContainer singleton, so that
 * container must already hold both. The argument is cast to the branch's options type, so an
 * object of another type throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class DispatchingFactory2 extends AbstractFactory {
    public final int kind;

    public DispatchingFactory2(int i) {
        super();
        this.kind = i;
    }

    @Override // unnamed.AbstractFactory
    public final Object create(Object object) {
        switch (this.kind) {
            case 0:
                {
                    ClientOptions options = (ClientOptions) object;
                    Object instanceKey = Client.instanceKey;
                    AppContainer container = AppContainer.getInstance();
                    Context context = AppContainer.getInstance().getContext();
                    // The initializer receives both the context and the options, while the Client
                    // itself gets only the context, the executors and the initializer.
                    ClientInitializer initializer = new ClientInitializer(context, options);
                    Context appContext = container.getContext();
                    ExecutorProvider executorProvider = (ExecutorProvider) container.get(ExecutorProvider.class);
                    return new Client(appContext, executorProvider, initializer);
                }
            case 1:
                {
                    EventLoggerOptions options = (EventLoggerOptions) object;
                    Object instanceKey = EventLogger.instanceKey;
                    AppContainer container = AppContainer.getInstance();
                    Context context = AppContainer.getInstance().getContext();
                    ArrayList list = new ArrayList<>();
                    EventEncoder encoder = new EventEncoder();
                    TransportDestination destination = TransportDestination.INSTANCE;
                    // The runtime is initialized with the context before getInstance is called on
                    // it.
                    TransportRuntime.initialize(context);
                    TransportRuntime.getInstance().newFactory(destination);
                    TransportDestination.SUPPORTED_ENCODINGS.contains(new Encoding("json"));
                    list.add(encoder);
                    Context appContext = container.getContext();
                    ExecutorProvider executorProvider = (ExecutorProvider) container.get(ExecutorProvider.class);
                    // The EventLogger is built from the context and executors only; the options
                    // object is cast but not passed on.
                    return new EventLogger(appContext, executorProvider);
                }
            default:
                {
                    ModelOptions options = (ModelOptions) object;
                    Object instanceKey = ModelClient.instanceKey;
                    AppContainer container = AppContainer.getInstance();
                    Context context = AppContainer.getInstance().getContext();
                    ModelInitializer initializer = new ModelInitializer(context, options);
                    Context appContext = container.getContext();
                    ExecutorProvider executorProvider = (ExecutorProvider) container.get(ExecutorProvider.class);
                    // Only this branch passes a field of the options, its name, straight to the
                    // constructed client.
                    String name = options.name;
                    return new ModelClient(appContext, executorProvider, initializer, name);
                }
        }
    }
}

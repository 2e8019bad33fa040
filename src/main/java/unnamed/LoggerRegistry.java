/*
 * Lazily creates one shared DispatchingFactory2 under the class lock and looks up a Logger2 for
 * the given options.
 */
package unnamed;

public abstract class LoggerRegistry {
    public static DispatchingFactory2 loggers = null;

    public static synchronized Logger2 getLogger(MlKitLoggingOptions mlKitLoggingOptions) {
        Logger2 logger2;
        synchronized (LoggerRegistry.class) {
            if (loggers == null) {
                loggers = new DispatchingFactory2(1);
            }
            logger2 = (Logger2) loggers.get(mlKitLoggingOptions);
        }
        return logger2;
    }
}

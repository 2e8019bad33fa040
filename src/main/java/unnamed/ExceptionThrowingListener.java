/*
 * Singleton ClassRegistrationMarker whose fail always throws the exception that Errors.asException
 * builds from modelKey alone. Loading the class registers two RegisteredMessage properties, with
 * keys 1 and 2, in DEFAULT mode.
 */
package unnamed;

public final class ExceptionThrowingListener implements ClassRegistrationMarker {
    static {
        Registry.register(Registry.withProperty(RegisteredMessage.class, new RegistrationKey(1, DefaultMode.DEFAULT)));
        Registry.register(Registry.withProperty(RegisteredMessage.class, new RegistrationKey(2, DefaultMode.DEFAULT)));
    }

    @Override // unnamed.ClassRegistrationMarker
    public final void fail(Object modelKey, Object error) {
        throw Errors.asException(modelKey);
    }

    public static final ExceptionThrowingListener INSTANCE = new ExceptionThrowingListener();
}

/*
 * Singleton whose static initializer registers RegisteredMessage under RegistrationKey numbers 1
 * and 2 in DEFAULT mode, each through Registry.e then Registry.i. fail always throws the error
 * that Errors.e builds from its first argument.
 */
package unnamed;

public final class ExtendedTypeAdapterRegistry implements ClassRegistrationMarker {
    public static final ExtendedTypeAdapterRegistry INSTANCE;

    static {
        ExtendedTypeAdapterRegistry extendedTypeAdapterRegistry = new ExtendedTypeAdapterRegistry();
        INSTANCE = extendedTypeAdapterRegistry;
        Registry.i(Registry.e(RegisteredMessage.class, new RegistrationKey(1, DefaultMode.DEFAULT)));
        Registry.i(Registry.e(RegisteredMessage.class, new RegistrationKey(2, DefaultMode.DEFAULT)));
    }

    @Override // unnamed.ClassRegistrationMarker
    public final void fail(Object obj, Object obj2) {
        throw Errors.e(obj);
    }
}

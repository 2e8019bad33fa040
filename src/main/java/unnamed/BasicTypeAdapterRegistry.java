/*
 * Singleton whose class initialization registers RegisteredMessage with one RegistrationKey,
 * number 1 in DEFAULT mode, through Registry.e and Registry.i. Its fail callback always throws the
 * error that Errors.e builds from the first argument.
 */
package unnamed;

public final class BasicTypeAdapterRegistry implements ClassRegistrationMarker {
    public static final BasicTypeAdapterRegistry INSTANCE;

    static {
        BasicTypeAdapterRegistry basicTypeAdapterRegistry = new BasicTypeAdapterRegistry();
        INSTANCE = basicTypeAdapterRegistry;
        Registry.i(Registry.e(RegisteredMessage.class, new RegistrationKey(1, DefaultMode.DEFAULT)));
    }

    @Override // unnamed.ClassRegistrationMarker
    public final void fail(Object obj, Object obj2) {
        throw Errors.e(obj);
    }
}

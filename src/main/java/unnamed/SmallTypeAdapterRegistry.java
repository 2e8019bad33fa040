/*
 * Singleton whose static initializer registers Declaration three times, with ProtobufTagAnnotation
 * tags 1 to 3 and DEFAULT cardinality, through Registry.f then Registry.i. fail always throws what
 * Errors.e builds from its first argument.
 */
package unnamed;

public final class SmallTypeAdapterRegistry implements ClassRegistrationMarker {
    public static final SmallTypeAdapterRegistry INSTANCE;

    static {
        SmallTypeAdapterRegistry smallTypeAdapterRegistry = new SmallTypeAdapterRegistry();
        INSTANCE = smallTypeAdapterRegistry;
        Registry.i(Registry.f(Declaration.class, new ProtobufTagAnnotation(1, Cardinality.DEFAULT)));
        Registry.i(Registry.f(Declaration.class, new ProtobufTagAnnotation(2, Cardinality.DEFAULT)));
        Registry.i(Registry.f(Declaration.class, new ProtobufTagAnnotation(3, Cardinality.DEFAULT)));
    }

    @Override // unnamed.ClassRegistrationMarker
    public final void fail(Object obj, Object obj2) {
        throw Errors.e(obj);
    }
}

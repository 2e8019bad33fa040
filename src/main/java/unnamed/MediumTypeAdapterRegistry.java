/*
 * Singleton whose static initializer registers Declaration four times, with ProtobufTagAnnotation
 * tags 1 to 4 and DEFAULT cardinality, through Registry.f then Registry.i. fail always throws the
 * error that Errors.e builds from its first argument.
 */
package unnamed;

public final class MediumTypeAdapterRegistry implements ClassRegistrationMarker {
    public static final MediumTypeAdapterRegistry INSTANCE;

    static {
        MediumTypeAdapterRegistry mediumTypeAdapterRegistry = new MediumTypeAdapterRegistry();
        INSTANCE = mediumTypeAdapterRegistry;
        Registry.i(Registry.f(Declaration.class, new ProtobufTagAnnotation(1, Cardinality.DEFAULT)));
        Registry.i(Registry.f(Declaration.class, new ProtobufTagAnnotation(2, Cardinality.DEFAULT)));
        Registry.i(Registry.f(Declaration.class, new ProtobufTagAnnotation(3, Cardinality.DEFAULT)));
        Registry.i(Registry.f(Declaration.class, new ProtobufTagAnnotation(4, Cardinality.DEFAULT)));
    }

    @Override // unnamed.ClassRegistrationMarker
    public final void fail(Object obj, Object obj2) {
        throw Errors.e(obj);
    }
}

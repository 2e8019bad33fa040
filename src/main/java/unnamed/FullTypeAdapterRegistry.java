/*
 * Singleton whose static initializer registers Declaration eight times, once for each
 * ProtobufTagAnnotation tag from 1 to 8 with DEFAULT cardinality, each through Registry.f and then
 * Registry.i. fail always throws the error that Errors.e builds from its first argument and
 * ignores the second.
 */
package unnamed;

public final class FullTypeAdapterRegistry implements ClassRegistrationMarker {
    public static final FullTypeAdapterRegistry INSTANCE;

    static {
        FullTypeAdapterRegistry fullTypeAdapterRegistry = new FullTypeAdapterRegistry();
        INSTANCE = fullTypeAdapterRegistry;
        // Each line builds a fresh annotation, so the eight registrations differ only in their tag
        // number, which runs upward from 1.
        Registry.i(Registry.f(Declaration.class, new ProtobufTagAnnotation(1, Cardinality.DEFAULT)));
        Registry.i(Registry.f(Declaration.class, new ProtobufTagAnnotation(2, Cardinality.DEFAULT)));
        Registry.i(Registry.f(Declaration.class, new ProtobufTagAnnotation(3, Cardinality.DEFAULT)));
        Registry.i(Registry.f(Declaration.class, new ProtobufTagAnnotation(4, Cardinality.DEFAULT)));
        Registry.i(Registry.f(Declaration.class, new ProtobufTagAnnotation(5, Cardinality.DEFAULT)));
        Registry.i(Registry.f(Declaration.class, new ProtobufTagAnnotation(6, Cardinality.DEFAULT)));
        Registry.i(Registry.f(Declaration.class, new ProtobufTagAnnotation(7, Cardinality.DEFAULT)));
        Registry.i(Registry.f(Declaration.class, new ProtobufTagAnnotation(8, Cardinality.DEFAULT)));
    }

    @Override // unnamed.ClassRegistrationMarker
    public final void fail(Object obj, Object obj2) {
        throw Errors.e(obj);
    }
}
